/*
 * A static helper that turns Unix seconds into clock text.
 */
package cn.landatix.weatherlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WeatherUtils {

    /**
     * "HH:mm" of a Unix time in seconds, in the device's time zone.
     */
    public static String shortTime(long unixTimestamp) {
        // Seconds times 1000 gives the milliseconds Date takes.
        return new SimpleDateFormat("HH:mm").format(new Date(unixTimestamp * 1000));
    }
}
