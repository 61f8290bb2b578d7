/*
 * Formats dates as 12-hour or 24-hour times, weekday names and day/month/year strings. It also
 * checks whether a timestamp is more than one whole day in the past. The formatters use the
 * default locale and time zone.
 */
package com.ixneria.android.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
    private final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("hh:mm a");
    private final SimpleDateFormat hourMinuteFormat24 = new SimpleDateFormat("HH:mm");
    private final SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE");
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public String getHourMinuteString(Date date) {
        // Periods and spaces are removed, so "02:30 PM" becomes "02:30PM".
        return hourMinuteFormat.format(date).replace(".", "").replace(" ","");
    }

    public String getHourMinute24String(Date date) {
        return hourMinuteFormat24.format(date).replace(".", "").replace(" ","");
    }

    public String getDayNameString(Date date) {
        return dayNameFormat.format(date);
    }

    public String getDateString(Date date) {
        return dateFormat.format(date);
    }

    public boolean isOneDayOlder(long dateTime) {

        Date currentDate = new Date();
        long diffInMillis= currentDate.getTime() - dateTime;
        // Integer division counts only full days, and the test is strictly greater than 1. So 36
        // hours gives 1 and returns false, while 48 hours gives 2 and returns true.
        long days = diffInMillis / (24 * 60 * 60 * 1000);

        return days > 1;
    }
}
