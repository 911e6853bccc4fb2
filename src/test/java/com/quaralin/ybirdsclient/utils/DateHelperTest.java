package com.quaralin.ybirdsclient.utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

/**
 * Post times as the lists and the detail page show them, from the server's create_time string
 * (milliseconds since the epoch, as the app stamps new posts).
 */
public class DateHelperTest {

    @Test
    public void createTimeIsShownInTheListAndDetailPatterns() {
        // Built in the default time zone, so the expected strings below assume DateHelper formats
        // in that same zone.
        long nCreate = new GregorianCalendar(2017, Calendar.JUNE, 8, 2, 32, 56).getTimeInMillis();
        // create_time comes from the server as text, so it is parsed back here.
        String nCreateTime = String.valueOf(nCreate);

        assertEquals("6-8", DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(nCreateTime)), "M-d"));
        assertEquals("2017-06-08 02:32:56",
                DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(nCreateTime)), "yyyy-MM-dd HH:mm:ss"));
        // A 2017 time is far outside the recent range, so the full date and time is shown.
        assertEquals("2017-06-08 02:32", DateHelper.dateTimeToStyleStr(DateHelper.timeStamp(nCreate)));
    }

    @Test
    public void recentPostsAreShownAsTimeAgo() {
        long nNow = System.currentTimeMillis();

        assertEquals("刚刚", DateHelper.dateTimeToStyleStr(DateHelper.timeStamp(nNow - 20 * 1000L)));
        // The extra second keeps the age clear of the exact 5-minute and 3-hour boundaries.
        assertEquals("5分钟前", DateHelper.dateTimeToStyleStr(DateHelper.timeStamp(nNow - 5 * 60 * 1000L - 1000L)));
        assertEquals("3小时前", DateHelper.dateTimeToStyleStr(DateHelper.timeStamp(nNow - 3 * 3600 * 1000L - 1000L)));
    }
}
