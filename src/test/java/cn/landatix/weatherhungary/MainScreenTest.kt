/*
 * Drives the main screen under Robolectric against the local OpenWeatherMapStub, which starts on
 * construction and is stopped after each test. The tests cover the default cities and the button
 * icon, the caches on a repeated load, and adding a city through the picker.
 */
package cn.landatix.weatherhungary

import android.app.Activity
import android.widget.Button
import openweathermap.OpenWeatherMapStub
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private var stub = OpenWeatherMapStub()

    @After
    fun stopStub() = stub.stop()

    @Test
    fun appStartsOnMainScreenWithFontAwesomeButtonAndTheDefaultCitiesWeather() {
        val main = launchMain()
        assertTrue(main.application is WeatherApplication)
        val text = main.findViewById<Button>(com.landatix.weather.R.id.btn_add_city).text.toString()
        // The raw icon markup must be gone and the glyph character present instead.
        assertFalse(text, text.contains("{fa-plus}"))
        assertTrue(text.contains("\uf067"))
        val rows = rows(main, 3)
        assertEquals(listOf("Budapest", "Debrecen", "Szeged"), rows.map { it.lines()[0] })
        rows.forEach { assertTrue(it, WEATHER_ROW.matches(it)) }
    }

    @Test
    fun aSecondLoadWithinTenMinutesUsesTheCachesWhileAFailedLoadIsNotCached() {
        // With the stub stopped every request fails, so each row is just its name. Because
        // failures are not cached, the restarted stub then serves full rows.
        stub.stop()
        assertEquals(listOf(1, 1, 1), rows(launchMain(), 3).map { it.lines().size })
        stub = OpenWeatherMapStub()
        val first = rows(launchMain(), 3)
        assertTrue(first.all { WEATHER_ROW.matches(it) })
        val requests = OpenWeatherMapStub.requests
        assertEquals(first, rows(launchMain(), 3))
        // An unchanged request count shows that the third launch read only the caches.
        assertEquals(requests, OpenWeatherMapStub.requests)
    }

    @Test
    fun pickedCityJoinsTheListOnceAndStaysAfterRestartWhileCancelAddsNothing() {
        val main = launchMain()
        main.findViewById<Button>(com.landatix.weather.R.id.btn_add_city).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(CityActivity::class.java.name, started.intent.component!!.className)

        // A cancelled result comes first and must add nothing. The picked result is then delivered
        // twice, and the duplicate must not add a second row.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        val picker = Robolectric.buildActivity(CityActivity::class.java, started.intent).setup().get()
        // Position 4 of the sorted list is Pecs, the fourth row expected below.
        cityList(picker).performItemClick(null, 4, 0)
        repeat(2) { shadowOf(main).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent) }

        val names = listOf("Budapest", "Debrecen", "Szeged", "Pecs")
        val rows = rows(main, 4)
        assertEquals(names, rows.map { it.lines()[0] })
        assertTrue(rows[3], WEATHER_ROW.matches(rows[3]))
        // A new launch rereads the saved ids, so the added city persists.
        assertEquals(names, rows(launchMain(), 4).map { it.lines()[0] })
    }
}
