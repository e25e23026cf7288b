/*
 * Keeps an ordered list of city ids, restored from preferences or, on first run, from
 * default_city_ids. It rebuilds one text row per id on a background thread whenever the list is
 * created or grows. Each row comes from the WeatherService caches or from fresh requests, then
 * becomes a name line, a current line, eight hourly temperatures and one line per day. Results
 * reach the UI only through rows.postValue.
 */
package com.landatix.weather

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import cn.landatix.weatherlib.api.WeatherService
import cn.landatix.weatherlib.model.WeatherForecast
import cn.landatix.weatherlib.presenters.BaseCityListPresenter
import cn.landatix.weatherlib.utils.DayFormatter
import cn.trinea.android.common.util.PreferencesUtils
import com.google.gson.Gson
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.math.roundToInt

/**
 * The user's cities, kept in preferences, and a row of weather per city, loaded in the background.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    val rows = MutableLiveData<List<String>>()
    private val service = WeatherService()
    /**
     * One thread runs loads in order, so a later load's rows are posted after an earlier one's.
     */
    private val loader = Executors.newSingleThreadExecutor()
    /**
     * The list is lazy, so the assets are parsed on the loader thread at the first row, not in the
     * constructor.
     */
    private val cities by lazy { BaseCityListPresenter.readCities(application) }
    /**
     * The preference holds ids joined by commas, such as "3054643,721472"; a missing key falls
     * back to the resource array.
     */
    private val cityIds: MutableList<Int> =
        PreferencesUtils.getString(application, KEY_CITY_IDS, null)?.split(",")?.map { it.toInt() }?.toMutableList()
            ?: application.resources.getIntArray(R.array.default_city_ids).toMutableList()

    init {
        load()
    }

    fun addCity(cityId: Int) {
        if (cityId in cityIds) return
        cityIds += cityId
        PreferencesUtils.putString(getApplication(), KEY_CITY_IDS, cityIds.joinToString(","))
        load()
    }

    private fun load() {
        // Copies the ids so the background task never reads the list while addCity changes it.
        val ids = cityIds.toList()
        loader.execute { rows.postValue(ids.map { row(it) }) }
    }

    override fun onCleared() = loader.shutdown()

    private fun row(cityId: Int): String {
        val app = getApplication<Application>()
        val hours: String?
        val days: String?
        if (WeatherService.isCacheOutOfDate(cityId, app)) {
            val lang = service.requestLang(Locale.getDefault().language)
            hours = service.getFHoursByCityId(cityId, lang)
            days = service.getFDaysByCityId(cityId, lang)
            // Both caches and the time are saved only when both requests return text. A failed
            // request leaves the old cache stale, so the next load fetches again, while this row
            // still shows whatever arrived.
            if (hours.isNotEmpty() && days.isNotEmpty()) {
                WeatherService.setNowCache(cityId, hours, app)
                WeatherService.setDailyCache(cityId, days, app)
                WeatherService.setLastUpdateTime(cityId, app)
            }
        } else {
            hours = WeatherService.getNowCache(cityId, app)
            days = WeatherService.getDailyCache(cityId, app)
        }
        // A city id that is not in the assets shows as the number itself, for example "721472".
        val text = StringBuilder(cities.firstOrNull { it.id == cityId }?.name ?: cityId.toString())
        parse(hours)?.let { hourly ->
            WeatherService.getTodayWeatherFormHoursData(hourly)?.let {
                text.append("\nNow ${celsius(it.main.temp)}, ${it.weather.firstOrNull()?.description.orEmpty()}")
            }
            text.append("\n").append(WeatherService.filterForecast(hourly.forecasts, 8)
                .joinToString("  ") { "${it.shortTime} ${celsius(it.main.temp)}" })
        }
        val formatter = DayFormatter()
        val today = app.getString(R.string.today)
        val tomorrow = app.getString(R.string.tomorrow)
        parse(days)?.forecasts?.forEach {
            text.append("\n${formatter.format(it.dt, today, tomorrow)} ${celsius(it.temp.min)} / ${celsius(it.temp.max)}")
        }
        return text.toString()
    }

    private fun parse(json: String?): WeatherForecast? =
        if (json.isNullOrEmpty()) null else Gson().fromJson(json, WeatherForecast::class.java)

    /**
     * Kelvin to whole Celsius: 283.15 K gives 10°C, and 270.0 K gives -3.15, which rounds to -3°C.
     */
    private fun celsius(kelvin: Double) = "${(kelvin - 273.15).roundToInt()}°C"

    private companion object {
        const val KEY_CITY_IDS = "city_ids"
    }
}
