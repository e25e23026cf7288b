/*
 * Gson binds the response's "city" object and "list" array; forecasts stays null when the JSON has
 * no list.
 */
package cn.landatix.weatherlib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city's hourly or daily forecast response; the entries come under "list".
 */
public class WeatherForecast {
    @SerializedName("city")
    public City city;
    @SerializedName("list")
    public List<Forecast> forecasts;
}
