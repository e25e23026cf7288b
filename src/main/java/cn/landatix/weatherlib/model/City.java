/*
 * City record read by Gson from "_id", "name", "locname" and "displayname", plus a local isCurrent
 * flag; cities sort by name.
 */
package cn.landatix.weatherlib.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class City implements Comparable<City> {

    @SerializedName("_id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("locname")
    public String locname;
    @SerializedName("displayname")
    public Map<String, String> displayname;
    public boolean isCurrent = false;

    @Override
    public int compareTo(City another) {
        // Reduces String.compareTo on name to -1, 0 or 1; a null name throws.
        return name.compareTo(another.name) > 0 ? 1 : name.compareTo(another.name) < 0 ? -1 : 0;
    }
}
