/*
 * Gson model for wind speed and wind direction in degrees, both doubles.
 */
package cn.landatix.weatherlib.model;

import com.google.gson.annotations.SerializedName;

public class Wind {
    @SerializedName("speed")
    public double speed;
    @SerializedName("deg")
    public double deg;
}
