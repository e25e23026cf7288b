/*
 * A Gson model for one element of a forecast entry's "weather" array, with each field bound to the
 * JSON key of the same name.
 */
package cn.landatix.weatherlib.model;

import com.google.gson.annotations.SerializedName;

/**
 * One weather condition of a forecast entry: id, group, description and icon name.
 */
public class Weather {
    @SerializedName("id")
    public int id;
    @SerializedName("main")
    public String main;
    @SerializedName("description")
    public String description;
    @SerializedName("icon")
    public String icon;
}
