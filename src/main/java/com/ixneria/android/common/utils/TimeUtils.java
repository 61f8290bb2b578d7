/*
 * Converts times between nanoseconds, milliseconds, seconds, minutes, hours and days, and formats
 * millisecond durations as clock strings. The unit constants are consecutive indexes into
 * TIME_RELATIONS, whose entry i is how many of unit i make one of unit i+1. convertTime walks that
 * table, and the threshold checks build on it.
 */
package com.ixneria.android.common.utils;

import java.util.concurrent.TimeUnit;

public class TimeUtils {

    public static final int NANOSECOND = 0;
    public static final int MILLISECOND = NANOSECOND + 1;
    public static final int SECOND = NANOSECOND + 2;
    public static final int MINUTE = NANOSECOND + 3;
    public static final int HOUR = NANOSECOND + 4;
    public static final int DAY = NANOSECOND + 5;

    public static final int NANOSECS_PER_MILLIS = 1000000;
    public static final int MILLISECS_PER_SECOND = 1000;
    public static final int SECS_PER_HOUR = 3600;

    public static final int MINUTES_PER_HOUR = 60;
    public static final int SECS_PER_MINUTE = 60;
    public static final int HOURS_PER_DAY = 24;
    public static final int DAYS_PER_WEEK = 7;

    private static final int[] TIME_RELATIONS = new int[]{
            NANOSECS_PER_MILLIS,
            MILLISECS_PER_SECOND,
            SECS_PER_MINUTE,
            MINUTES_PER_HOUR,
            HOURS_PER_DAY,
            DAYS_PER_WEEK};

    public static long convertTime(final long time, final int fromUnit, final int toUnit) {
        int actUnit = fromUnit;
        long actTime = time;

        // Units outside 0 to 5 are rejected. When the units are equal, the else branch runs and
        // its loop never does, so the time comes back unchanged.
        if(actUnit < NANOSECOND || actUnit > DAY || toUnit < NANOSECOND || toUnit > DAY){
            throw new IllegalStateException("Unknown time");
        }
        else if (toUnit - actUnit > 0) {
            // Going to a larger unit divides step by step and truncates. For example, 90000 ms is
            // 90000/1000 = 90 s, and 90/60 = 1 min.
            while (actUnit < toUnit) {
                actTime = actTime / TIME_RELATIONS[actUnit];
                actUnit++;
            }
        } else {
            // Going to a smaller unit multiplies by the factors below the start unit. For example,
            // 2 hours is 2*60 = 120 minutes, and 120*60 = 7200 seconds.
            actUnit--;
            while (actUnit >= toUnit) {
                actTime = actTime * TIME_RELATIONS[actUnit];
                actUnit--;
            }
        }

        return actTime;
    }


    /**
     * Hours do not wrap at 24, and minutes and seconds are remainders. For example, 3725000 ms
     * gives "01:02:05" and 90000000 ms gives "25:00:00".
     */
    public static String getHoursMinutesAndSeconds(long msec) {
        long hours = TimeUnit.MILLISECONDS.toHours(msec);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(msec) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(msec));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(msec) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(msec));

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public static String getHoursMinutes(long msec) {
        long hours = TimeUnit.MILLISECONDS.toHours(msec);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(msec) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(msec));

        return String.format("%02d:%02d", hours, minutes);
    }

    /**
     * Hours are whole hours after truncation, so 86399999 ms gives 23 and false, while 86400000 ms
     * gives 24 and true.
     */
    public static boolean isMoreThan24Hours(long msec) {
        return convertTime(msec, MILLISECOND, HOUR) >= 24;
    }

    public static boolean isMoreThan60Minutes(long msec) {
        return convertTime(msec, MILLISECOND, MINUTE) >= 60;
    }
}
