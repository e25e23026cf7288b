package cn.landatix.weatherlib

import cn.landatix.weatherlib.api.WeatherService
import cn.landatix.weatherlib.model.City
import cn.landatix.weatherlib.model.Forecast
import cn.landatix.weatherlib.model.WeatherForecast
import cn.landatix.weatherlib.utils.DayFormatter
import cn.trinea.android.common.util.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WeatherLibTest {
    private val now = System.currentTimeMillis() / 1000

    private fun forecast(dt: Long) = Forecast().apply { this.dt = dt }

    @Test
    fun dayFormatterNamesTodayTomorrowAndOtherDays() {
        val formatter = DayFormatter()
        assertEquals("Today", formatter.format(now, "Today", "Tomorrow"))
        assertEquals("Tomorrow", formatter.format(now + 86400, "Today", "Tomorrow"))
        val later = now + 3 * 86400
        assertEquals(SimpleDateFormat("EEEE").format(Date(later * 1000)), formatter.format(later, "Today", "Tomorrow"))
    }

    @Test
    fun filterForecastKeepsTheFirstEntriesInOrder() {
        val list = (0L until 10L).map { forecast(it) }
        assertEquals((0L until 8L).toList(), WeatherService.filterForecast(list, 8).map { it.dt })
        assertEquals(3, WeatherService.filterForecast(list.take(3), 8).size)
    }

    @Test
    fun todayWeatherIsTheFirstEntryLessThanThreeHoursAhead() {
        val hours = WeatherForecast()
        hours.forecasts = listOf(forecast(now + 4 * 3600), forecast(now - 3600), forecast(now + 3600))
        assertEquals(now - 3600, WeatherService.getTodayWeatherFormHoursData(hours)!!.dt)
        hours.forecasts = listOf(forecast(now + 4 * 3600))
        assertNull(WeatherService.getTodayWeatherFormHoursData(hours))
        assertNull(WeatherService.getTodayWeatherFormHoursData(null))
    }

    @Test
    fun cachesArePerCityAndGoStaleAfterTenMinutes() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(WeatherService.isCacheOutOfDate(1, context))
        WeatherService.setNowCache(1, "hours", context)
        WeatherService.setDailyCache(1, "days", context)
        WeatherService.setLastUpdateTime(1, context)
        assertEquals("hours", WeatherService.getNowCache(1, context))
        assertEquals("days", WeatherService.getDailyCache(1, context))
        assertNull(WeatherService.getNowCache(2, context))
        assertFalse(WeatherService.isCacheOutOfDate(1, context))
        assertTrue(WeatherService.isCacheOutOfDate(2, context))
        PreferencesUtils.putLong(context, "time1", System.currentTimeMillis() - 600_000)
        assertTrue(WeatherService.isCacheOutOfDate(1, context))
    }

    @Test
    fun requestLangTakesTheFirstListedLanguageWithThatPrefixElseEnglish() {
        val service = WeatherService()
        assertEquals("hu", service.requestLang("hu"))
        assertEquals("zh_tw", service.requestLang("zh"))
        assertEquals("en", service.requestLang("ja"))
    }

    @Test
    fun citiesSortByName() {
        val cities = listOf("Szeged", "Budapest", "Gyor").map { name -> City().also { it.name = name } }
        assertEquals(listOf("Budapest", "Gyor", "Szeged"), cities.sorted().map { it.name })
    }
}
