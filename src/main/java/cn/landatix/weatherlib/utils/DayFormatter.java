/*
 * Turns a Unix timestamp in seconds into a day label. The caller's today or tomorrow text is used
 * when the date falls on the current or next local day. Otherwise it gives the full weekday name
 * in the default locale. Days are compared by formatting both dates as year followed by
 * day-of-year and checking that the strings are equal.
 */
package cn.landatix.weatherlib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DayFormatter {
    private static final long MILLISECONDS_IN_SECONDS = 1000;

    /**
     * Today is tested before tomorrow, so one date can never match both labels; timestamp 86,400
     * becomes 86,400,000 ms.
     */
    public String format(long unixTimestamp, String today, String tomorrow) {
        long milliseconds = unixTimestamp * MILLISECONDS_IN_SECONDS;

        String dayOfWeek;

        if (isToday(milliseconds)) {
            dayOfWeek = today;
        } else if (isTomorrow(milliseconds)) {
            dayOfWeek = tomorrow;
        } else {
            dayOfWeek = getDayOfWeek(milliseconds);
        }

        return dayOfWeek;
    }

    private String getDayOfWeek(long milliseconds) {
        SimpleDateFormat fullDayOfWeek = new SimpleDateFormat("EEEE");
        return fullDayOfWeek.format(new Date(milliseconds));
    }

    private boolean isToday(long milliseconds) {
        // Equal "yyyyD" strings mean the same year and day-of-year in the default time zone.
        SimpleDateFormat dayInYearFormat = new SimpleDateFormat("yyyyD");

        String nowHash = dayInYearFormat.format(new Date());
        String comparisonHash = dayInYearFormat.format(new Date(milliseconds));

        return nowHash.equals(comparisonHash);
    }

    private boolean isTomorrow(long milliseconds) {
        SimpleDateFormat dayInYearFormat = new SimpleDateFormat("yyyyD");

        // Let the calendar roll over day-of-year and year boundaries
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        String tomorrowHash = dayInYearFormat.format(tomorrow.getTime());
        String comparisonHash = dayInYearFormat.format(new Date(milliseconds));

        return comparisonHash.equals(tomorrowHash);
    }
}
