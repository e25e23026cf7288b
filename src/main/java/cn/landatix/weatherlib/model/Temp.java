/*
 * Gson model for one day's temperatures: day, min, max, night, evening and morning, each a double.
 */
package cn.landatix.weatherlib.model;

import com.google.gson.annotations.SerializedName;

public class Temp {
    @SerializedName("day")
    public double day;
    @SerializedName("min")
    public double min;
    @SerializedName("max")
    public double max;
    @SerializedName("night")
    public double night;
    @SerializedName("eve")
    public double eve;
    @SerializedName("morn")
    public double morn;


}
