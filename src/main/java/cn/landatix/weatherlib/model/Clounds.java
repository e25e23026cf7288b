/*
 * Gson model holding the cloud block's "all" value as a double.
 */
package cn.landatix.weatherlib.model;

import com.google.gson.annotations.SerializedName;

public class Clounds {
    @SerializedName("all")
    public double all;

}
