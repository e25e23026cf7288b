/*
 * Gson model for the "main" block: temperature, pressure, humidity and the minimum and maximum
 * temperature, all doubles.
 */
package cn.landatix.weatherlib.model;

import com.google.gson.annotations.SerializedName;

public class Main {
    @SerializedName("temp")
    public double temp;
    @SerializedName("pressure")
    public double pressure;
    @SerializedName("humidity")
    public double humidity;
    @SerializedName("temp_min")
    public double temp_min;
    @SerializedName("temp_max")
    public double temp_max;
}
