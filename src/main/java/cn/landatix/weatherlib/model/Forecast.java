/*
 * A single forecast entry parsed by Gson, holding a timestamp in seconds, day temperatures, main
 * readings, a weather list and wind. Its helpers format the timestamp.
 */
package cn.landatix.weatherlib.model;

import cn.landatix.weatherlib.utils.WeatherUtils;
import cn.trinea.android.common.util.TimeUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Forecast {
    @SerializedName("dt")
    public long dt;
    @SerializedName("dt_txt")
    public String dt_txt;
    /**
     * temp starts as null, while main, weather and wind start as empty objects.
     */
    @SerializedName("temp")
    public Temp temp;
    @SerializedName("main")
    public Main main = new Main();
    @SerializedName("weather")
    public List<Weather> weather = new ArrayList<Weather>();
    @SerializedName("wind")
    public Wind wind = new Wind();

    /**
     * Converts dt from seconds to milliseconds for TimeUtils; any exception yields an empty
     * string.
     */
    public String getTime() {
        String date = "";
        try {
            date = TimeUtils.getTime(dt * 1000);
        } catch (Exception e) {
        }
        return date;
    }

    public String getShortTime() {
        return WeatherUtils.shortTime(dt);
    }
}
