package com.quaralin.ybirdsclient.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Dates of posts. The server's create_time is milliseconds since the epoch, as the app itself
 * stamps new posts (System.currentTimeMillis()).
 */
public class DateHelper {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    /**
     * DAY is 86,400,000 ms.
     */
    private static final long DAY = 24 * HOUR;

    public static Date timeStamp(long pMillis) {
        return new Date(pMillis);
    }

    public static String dateToStr(Date pDate, String pPattern) {
        // A new formatter is made on every call, because a SimpleDateFormat keeps state while it
        // formats and can't be shared across threads.
        return new SimpleDateFormat(pPattern, Locale.getDefault()).format(pDate);
    }

    /**
     * 刚刚 within a minute, then minutes and hours ago; from a day on, the date and time.
     */
    public static String dateTimeToStyleStr(Date pDate) {
        long nPast = System.currentTimeMillis() - pDate.getTime();
        // A time in the future also shows the full date. Counts round down, so 90 minutes ago
        // gives "1小时前".
        if (nPast < 0 || nPast >= DAY) {
            return dateToStr(pDate, "yyyy-MM-dd HH:mm");
        } else if (nPast >= HOUR) {
            return (nPast / HOUR) + "小时前";
        } else if (nPast >= MINUTE) {
            return (nPast / MINUTE) + "分钟前";
        }
        return "刚刚";
    }

    public static GregorianCalendar getGregorian() {
        return new GregorianCalendar();
    }

    /**
     * Today at 00:00 local time, so two calls on the same day give the same time.
     */
    public static Date getTodayDate() {
        Calendar nToday = Calendar.getInstance();
        // HOUR_OF_DAY is used, not HOUR, which is the 12-hour field.
        nToday.set(Calendar.HOUR_OF_DAY, 0);
        nToday.set(Calendar.MINUTE, 0);
        nToday.set(Calendar.SECOND, 0);
        nToday.set(Calendar.MILLISECOND, 0);
        return nToday.getTime();
    }
}
