/*
 * Gson model for a longitude and latitude pair, both doubles.
 */
package cn.landatix.weatherlib.model;

import com.google.gson.annotations.SerializedName;

public class Coord {
    @SerializedName("lon")
    public double lon;
    @SerializedName("lat")
    public double lat;

}
