/*
 * Turns millisecond timestamps into display strings. The relative formatters compare against the
 * current time in the device's default time zone and give the clock time for today, the weekday
 * name within the current week, and a date otherwise. getBeautifulDate adds localized "yesterday"
 * and "today" labels. getLocale limits these relative formats to English or Spanish, and
 * StringUtils.capitalize leaves only the first letter upper-case.
 */
package com.ixneria.android.utils;

import android.content.Context;

import com.ixneria.android.R;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Gives only hour and minute on a 24-hour clock, in the default locale and time zone, with the
     * date dropped.
     */
    public static String getBeautifulTime(long timestamp) {
        Date messageDate = new Date(timestamp);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", java.util.Locale.getDefault());
        return timeFormat.format(messageDate);
    }

    /**
     * Null context returns null. A timestamp whose WEEK_OF_YEAR or YEAR differs from now gets a
     * SHORT date. Within the current week, a timestamp from two days ago gets its weekday name,
     * and one from today gets HH:mm.
     */
    public static String getBeautifulTimeOrDate(Context context, long timestamp) {
        if (context == null) return null;
        Date messageDate = new Date(timestamp);
        Calendar messageDateCal = Calendar.getInstance();
        messageDateCal.setTime(messageDate);
        Calendar todayDateCal = Calendar.getInstance();
        String messageFormat;
        Calendar yesterdayDateCal = Calendar.getInstance();
        yesterdayDateCal.add(Calendar.DAY_OF_MONTH, -1);
        if ((todayDateCal.get(Calendar.WEEK_OF_YEAR) != messageDateCal.get(Calendar.WEEK_OF_YEAR)) || (todayDateCal.get(Calendar.YEAR) != messageDateCal.get(Calendar.YEAR))) {
            messageFormat = DateFormat.getDateInstance(DateFormat.SHORT).format(messageDate);
        } else {
            // Inside one week no two days share a day of month, so a matching day of month here
            // means today.
            if (todayDateCal.get(Calendar.DAY_OF_MONTH) == messageDateCal.get(Calendar.DAY_OF_MONTH)) {            // today
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", getLocale(context));
                messageFormat = timeFormat.format(messageDate);
            } else {                                        // week
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", getLocale(context));
                messageFormat = dateFormat.format(messageDate);
            }
        }
        return StringUtils.capitalize(messageFormat);
    }

    /**
     * Yesterday is tested first against a calendar moved back one day, matching week, year and day
     * of month, so a yesterday in the previous week still reads as "yesterday" and not a MEDIUM
     * date. The remaining cases follow getBeautifulTimeOrDate, but with the "today" string and a
     * MEDIUM date.
     */
    public static String getBeautifulDate(Context context, long timestamp) {
        if (context == null) return null;
        java.util.Locale locale = DateUtils.getLocale(context);
        Date messageDate = new Date(timestamp);
        Calendar messageDateCal = Calendar.getInstance();
        messageDateCal.setTime(messageDate);
        Calendar todayDateCal = Calendar.getInstance();
        Calendar yesterdayDateCal = Calendar.getInstance();
        yesterdayDateCal.add(Calendar.DAY_OF_MONTH, -1);
        String messageFormat;
        // yesterday
        if ((yesterdayDateCal.get(Calendar.WEEK_OF_YEAR) == messageDateCal.get(Calendar.WEEK_OF_YEAR)) && (yesterdayDateCal.get(Calendar.YEAR) == messageDateCal.get(Calendar.YEAR))
                && yesterdayDateCal.get(Calendar.DAY_OF_MONTH) == messageDateCal.get(Calendar.DAY_OF_MONTH)) {
            messageFormat = context.getString(R.string.yesterday);
        } else {
            if ((todayDateCal.get(Calendar.WEEK_OF_YEAR) != messageDateCal.get(Calendar.WEEK_OF_YEAR)) || (todayDateCal.get(Calendar.YEAR) != messageDateCal.get(Calendar.YEAR))) {
                messageFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(messageDate); // second week or more
            } else {
                if (todayDateCal.get(Calendar.DAY_OF_MONTH) == messageDateCal.get(Calendar.DAY_OF_MONTH)) {            // today
                    messageFormat = context.getString(R.string.today);
                } else { // week
                    SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", locale);
                    messageFormat = dateFormat.format(messageDate);
                }
            }
        }
        return StringUtils.capitalize(messageFormat);
    }

    @SuppressWarnings("deprecation")
    private static java.util.Locale getLocale(Context context) {
        java.util.Locale locale = context.getResources().getConfiguration().locale;
        if (!locale.getLanguage().equals("en") && !locale.getLanguage().equals("es")) {
            locale = new java.util.Locale("en", "GB");
        }
        return locale;
    }

    /**
     * Null context returns null. The UTC calendar keeps the same instant, so the day shown is
     * decided by the medium format from the context and its own time zone.
     */
    public static String getDate(Context context, long timestamp) {
        if (context == null) return null;
        Calendar messageDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        messageDate.setTimeInMillis(timestamp);
        return StringUtils.capitalize(android.text.format.DateFormat.getMediumDateFormat(context).format(messageDate.getTime()));
    }

    /**
     * With a zone, both the calendar and the formatter use tz, so the day shown is the day in that
     * zone. With a null tz, the raw long goes to DateFormat.format as a Number of milliseconds in
     * the formatter's default zone.
     */
    public static String getDate(Context context, long timestamp, TimeZone tz) {
        if (context == null) return null;
        Calendar messageDate = null;
        if (tz != null) {
            messageDate = new GregorianCalendar(tz);
            messageDate.setTimeInMillis(timestamp);
        }

        java.text.DateFormat format = android.text.format.DateFormat.getMediumDateFormat(context);
        if (tz != null) format.setTimeZone(tz);
        String text = format.format(messageDate == null ? timestamp : messageDate.getTime());
        return StringUtils.capitalize(text);
    }

    /**
     * Same day means equal year and day of year in the default time zone, so 23:59 and 00:01 the
     * next morning differ even though they are two minutes apart.
     */
    public static boolean isSameDay(long currentDay, long lastDay) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(currentDay));

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(lastDay));
        return cal2.get(Calendar.YEAR) == cal1.get(Calendar.YEAR) &&
                cal2.get(Calendar.DAY_OF_YEAR) == cal1.get(Calendar.DAY_OF_YEAR);
    }
}
