/*
 * Launches the app with the stub running and prints each row, waiting for as many rows as
 * default_city_ids holds. The stub is stopped even if launching or waiting throws.
 */
package cn.landatix.weatherhungary

import openweathermap.OpenWeatherMapStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: runs the app as its host does, against the OpenWeatherMap stand-in, and prints the main screen. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val stub = OpenWeatherMapStub()
        try {
            val main = launchMain()
            rows(main, main.resources.getIntArray(R.array.default_city_ids).size).forEach { println("$it\n") }
        } finally {
            stub.stop()
        }
    }
}
