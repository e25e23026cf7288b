/*
 * Stand-in for TimeUtils of the trinea Android common library, which no registry serves:
 * only the members this app calls.
 */
package cn.trinea.android.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /** Formats a time in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String getTime(long timeInMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeInMillis));
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }
}
