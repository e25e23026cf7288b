/*
 * Builds OpenWeatherMap URLs for current weather and for hourly or daily forecasts, fetches them
 * synchronously with OkHttp and returns the raw body as a string. Static helpers store per-city
 * responses in a disc cache under keys prefixed "daily" or "now". They also record each city's
 * last update time in preferences, so callers can ask isCacheOutOfDate before refetching. Two more
 * static helpers pick entries from forecast lists that have already been parsed. The app id is
 * instance state, set through setAppID.
 */
package cn.landatix.weatherlib.api;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.landatix.weatherlib.model.Forecast;
import cn.landatix.weatherlib.model.WeatherForecast;
import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.TimeUtils;

import com.mcxiaoke.next.cache.DiscCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Service to make API calls over Internet.
 * <p>
 * Service use OKHTTP for HTTP calls.
 */
public class WeatherService {

    /**
     * Number of days requested by getFDaysByCityId; it is public and non-final, so changing it
     * affects all later daily requests.
     */
    public static int CNT = 6;
    /**
     * Cache lifetime in seconds; isCacheOutOfDate multiplies it by 1000, so 600 means ten minutes.
     */
    public final static int CACHE_SECONDS = 600;
    static final String WEATHER_TODAY_SUFFIX_URL = "/data/2.5/weather";
    static final String WEATHER_FORECAST_SUFFIX_URL = "/data/2.5/forecast/daily";
    /**
     * Searched in array order by requestLang, so the order decides which code wins for a shared
     * prefix.
     */
    static String[] LANG = {"en", "ru", "it", "es", "uk", "de", "pt", "ro", "pl", "fi", "nl", "fr",
            "bg", "sv", "zh_tw", "zh", "tr", "hr", "ca", "vi", "hu"};

    String APPID = "YOUR_OPENWEATHERMAP_APP_ID";

    public void setAppID(String appid) {
        this.APPID = appid;
    }

    /**
     * Returns the first LANG entry that starts with lang, or "en" when none does; for "zh",
     * "zh_tw" comes first and is returned, while "hu" matches only the last entry.
     */
    public String requestLang(String lang) {
        for (String s : LANG) {
            if (s.indexOf(lang) == 0) {
                return s;
            }
        }
        return "en";
    }

    /**
     * Each URL builder below returns either the trimmed body or an empty string, both through
     * getResponseString.
     */
    public String getCurrentWeatherById(int cityID, String lang) {
        String url = String.format("http://api.openweathermap.org/data/2.5/weather?id=%d&lang=%s&appid=%s",
                cityID, lang, APPID);
        return getResponseString(url);
    }

    public String getFHoursByCityName(String cityName, String lang) {
        String url = String.format("http://api.openweathermap.org/data/2.5/forecast?q=%s&lang=%s&appid=%s", cityName, lang, APPID);
        return getResponseString(url);
    }

    public String getFHoursByCityId(int cityId, String lang) {
        String url = String.format("http://api.openweathermap.org/data/2.5/forecast?id=%d&lang=%s&appid=%s", cityId, lang, APPID);
        return getResponseString(url);
    }

    public String getFDaysByCityId(int cityId, String lang) {
        // The cnt parameter is read from CNT at call time.
        String url = String.format("http://api.openweathermap.org/data/2.5/forecast/daily?id=%d&lang=%s&cnt=%d&appid=%s", cityId, lang, CNT, APPID);
        return getResponseString(url);
    }

    /**
     * A new DiscCache is made on every call; city 123 is stored under the key "daily123".
     */
    public static String getDailyCache(int id, Context c) {
        DiscCache cache = new DiscCache(c);
        return cache.get(String.format("daily%d", id));
    }

    public static void setDailyCache(int id, String value, Context c) {
        DiscCache cache = new DiscCache(c);
        cache.put(String.format("daily%d", id), value);
    }

    /**
     * Same as the daily cache but keyed "now" plus the id, e.g. "now123".
     */
    public static String getNowCache(int id, Context c) {
        DiscCache cache = new DiscCache(c);
        return cache.get(String.format("now%d", id));
    }

    public static void setNowCache(int id, String value, Context c) {
        DiscCache cache = new DiscCache(c);
        cache.put(String.format("now%d", id), value);
    }


    /**
     * Returns -1 when no time has been stored for this city.
     */
    public static long getLastUpdateTime(int id, Context c) {
        return PreferencesUtils.getLong(c, String.format("time%d", id), -1);
    }

    /**
     * Stores the current time in milliseconds under "time" plus the id.
     */
    public static void setLastUpdateTime(int id, Context c) {
        PreferencesUtils.putLong(c, String.format("time%d", id), TimeUtils.getCurrentTimeInLong());
    }

    /**
     * Never-updated cities count as stale; with the last update at 1,000,000 ms and now at
     * 1,600,000 ms, the difference of 600,000 is at least 600*1000, so the result is true.
     */
    public static boolean isCacheOutOfDate(int id, Context c) {
        long last = getLastUpdateTime(id, c);
        if (last == -1)
            return true;
        return ((TimeUtils.getCurrentTimeInLong() - last) >= CACHE_SECONDS * 1000);
    }


    @NonNull
    private String getResponseString(String url) {

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();

        String resultString = "";
        try (Response response = client.newCall(request).execute()) {
            resultString = !response.isSuccessful() ? "" : (response.body().string().trim());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultString;
    }


    /**
     * Copies at most the first hours entries in list order, so 8 entries with hours 3 give the
     * first three, and hours of zero or less give an empty list.
     */
    public static List<Forecast> filterForecast(List<Forecast> forecasts, int hours) {
        List<Forecast> list = new ArrayList<Forecast>();

        int count = 0;

        for (Forecast f : forecasts) {
            if (count >= hours)
                break;
            list.add(f);
            count++;
        }
        return list;
    }

    /**
     * Returns the first forecast in list order whose time is under three hours ahead of now, past
     * entries included; returns null for null input, an empty list or no match.
     */
    public static Forecast getTodayWeatherFormHoursData(WeatherForecast weatherForcast) {
        Date current = new Date();
        List<Forecast> forecasts = new ArrayList<Forecast>();
        if (weatherForcast != null) {
            if (weatherForcast.forecasts != null && weatherForcast.forecasts.size() > 0) {
                for (Forecast f : weatherForcast.forecasts) {
                    // dt is in seconds and is widened to milliseconds as a long; a slot 2 hours
                    // ahead gives 7,200,000, which is below 10,800,000, so it is kept, while one 4
                    // hours ahead is skipped.
                    if (f.dt * 1000L - current.getTime() < 10800 * 1000) {
                        forecasts.add(f);
                    }
                }
            }
            if (forecasts.size() > 0)
                return forecasts.get(0);
        }
        return null;
    }


}
