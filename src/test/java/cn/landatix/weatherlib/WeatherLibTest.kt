/*
 * Pins the behaviour of the library's helpers and of WeatherService against times built from the
 * current clock. Robolectric supplies preferences, and the local stub answers network calls.
 */
package cn.landatix.weatherlib

import cn.landatix.weatherlib.api.WeatherService
import cn.landatix.weatherlib.model.Forecast
import cn.landatix.weatherlib.model.WeatherForecast
import cn.landatix.weatherlib.utils.DayFormatter
import cn.trinea.android.common.util.PreferencesUtils
import com.google.gson.Gson
import openweathermap.OpenWeatherMapStub
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WeatherLibTest {
    /**
     * In seconds, to match the Unix times in forecast dt fields.
     */
    private val now = System.currentTimeMillis() / 1000

    private fun forecast(dt: Long) = Forecast().apply { this.dt = dt }

    @Test
    fun dayFormatterNamesTodayTomorrowAndOtherDays() {
        val formatter = DayFormatter()
        assertEquals("Today", formatter.format(now, "Today", "Tomorrow"))
        assertEquals("Tomorrow", formatter.format(now + 86400, "Today", "Tomorrow"))
        val later = now + 3 * 86400
        // Three days ahead is neither today nor tomorrow, so the formatter gives the full weekday
        // name in the default locale.
        assertEquals(SimpleDateFormat("EEEE").format(Date(later * 1000)), formatter.format(later, "Today", "Tomorrow"))
    }

    @Test
    fun filterForecastKeepsTheFirstEntriesInOrder() {
        val list = (0L until 10L).map { forecast(it) }
        assertEquals((0L until 8L).toList(), WeatherService.filterForecast(list, 8).map { it.dt })
        // A list shorter than the limit comes back whole, not padded.
        assertEquals(3, WeatherService.filterForecast(list.take(3), 8).size)
    }

    @Test
    fun todayWeatherIsTheFirstEntryLessThanThreeHoursAhead() {
        val hours = WeatherForecast()
        // The entries are four hours ahead, an hour ago and an hour ahead. The hour-ago entry wins
        // because it is the first one less than three hours ahead, even though it is not the
        // nearest.
        hours.forecasts = listOf(forecast(now + 4 * 3600), forecast(now - 3600), forecast(now + 3600))
        assertEquals(now - 3600, WeatherService.getTodayWeatherFormHoursData(hours)!!.dt)
        hours.forecasts = listOf(forecast(now + 4 * 3600))
        // With no entry within three hours, or with no data at all, the result is null.
        assertNull(WeatherService.getTodayWeatherFormHoursData(hours))
        assertNull(WeatherService.getTodayWeatherFormHoursData(null))
    }

    @Test
    fun cachesArePerCityAndGoStaleAfterTenMinutes() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(WeatherService.isCacheOutOfDate(1, context))
        WeatherService.setNowCache(1, "hours", context)
        WeatherService.setLastUpdateTime(1, context)
        assertEquals("hours", WeatherService.getNowCache(1, context))
        assertNull(WeatherService.getNowCache(2, context))
        assertFalse(WeatherService.isCacheOutOfDate(1, context))
        // The last update is kept under "time" plus the city id; a time exactly ten minutes old
        // already counts as stale.
        PreferencesUtils.putLong(context, "time1", System.currentTimeMillis() - 600_000)
        assertTrue(WeatherService.isCacheOutOfDate(1, context))
    }

    @Test
    fun requestLangTakesTheFirstListedLanguageWithThatPrefixElseEnglish() {
        val service = WeatherService()
        // zh matches the first listed language starting with it, here zh_tw, while ja matches none
        // and falls back to en.
        assertEquals("zh_tw", service.requestLang("zh"))
        assertEquals("en", service.requestLang("ja"))
    }

    @Test
    fun weatherServiceFetchesNowHoursAndDaysFromTheService() {
        val stub = OpenWeatherMapStub()
        try {
            val service = WeatherService()
            val now = Gson().fromJson(service.getCurrentWeatherById(3054643, "en"), Forecast::class.java)
            assertTrue(now.main.temp > 200 && now.weather[0].description.isNotEmpty())
            val hours = Gson().fromJson(service.getFHoursByCityName("Szeged", "en"), WeatherForecast::class.java)
            assertEquals("Szeged", hours.city.name)
            // An unknown city gets an error status, which the service turns into empty text.
            assertEquals("", service.getFHoursByCityName("Atlantis", "en"))
            val days = Gson().fromJson(service.getFDaysByCityId(721472, "en"), WeatherForecast::class.java)
            // The daily request asks for CNT days, and exactly that many come back.
            assertEquals(WeatherService.CNT, days.forecasts.size)
        } finally {
            stub.stop()
        }
    }
}
