package com.ixneria.android.common.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Injected source of the current date, plus the day arithmetic built on it. Timestamps in lists
 * are in seconds.
 */
public class DateUtils {

    public Date getCurrentDate() {
        return new Date();
    }

    public Date getCurrentDayAtMidnight(TimeZone timeZone) {
        return getMidnight(timeZone, getCurrentDate()).getTime();
    }

    /**
     * The first count Mondays at midnight in the time zone, from the given date on.
     */
    public List<Long> getMondays(TimeZone timeZone, Date from, int count) {
        Calendar calendar = getMidnight(timeZone, from);
        while (calendar.getTime().before(from) || calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<Long> mondays = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            mondays.add(calendar.getTimeInMillis() / 1000);
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
        }
        return mondays;
    }

    private Calendar getMidnight(TimeZone timeZone, Date date) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
