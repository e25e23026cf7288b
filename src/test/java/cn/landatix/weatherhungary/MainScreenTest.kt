package cn.landatix.weatherhungary

import android.app.Activity
import android.widget.Button
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun appStartsOnMainScreenWithFontAwesomeButton() {
        val main = launchMain()
        assertTrue(main.application is WeatherApplication)
        val text = main.findViewById<Button>(com.landatix.weather.R.id.btn_add_city).text.toString()
        assertFalse(text, text.contains("{fa-plus}"))
        assertTrue(text.contains("\uf067"))
        assertEquals(listOf("Budapest", "Debrecen", "Szeged"), rows(main, 3).map { it.lines()[0] })
    }

    @Test
    fun pickedCityJoinsTheListOnceAndStaysAfterRestartWhileCancelAddsNothing() {
        val main = launchMain()
        rows(main, 3)
        main.findViewById<Button>(com.landatix.weather.R.id.btn_add_city).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(CityActivity::class.java.name, started.intent.component!!.className)

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        val picker = Robolectric.buildActivity(CityActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        list.performItemClick(null, 4, 0)
        repeat(2) { shadowOf(main).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent) }

        val names = listOf("Budapest", "Debrecen", "Szeged", "Pecs")
        assertEquals(names, rows(main, 4).map { it.lines()[0] })
        assertEquals(names, rows(launchMain(), 4).map { it.lines()[0] })
    }
}
