/*
 * Static calendar and formatting helpers that use the device's default time zone and locale.
 */
package com.jalrolio.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 月份从1开始
 */
public class DateUtils {

    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurMonth() {
        // Calendar.MONTH counts January as 0, so one is added.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某时间所在月份的天数
     */
    public static int getNumOfDayByMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // getActualMaximum accounts for month length and leap years, giving 28 to 31.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String date2String(long millis, String pattern) {
        // A new SimpleDateFormat is made per call, because instances of that class must not be
        // shared across threads.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * 按pattern解析time开头部分，无法解析时返回null
     */
    public static Date string2Date(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
