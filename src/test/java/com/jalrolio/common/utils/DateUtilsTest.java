/*
 * Checks DateUtils' month-length calculation across the leap-year rules. It also checks
 * round-trips between strings and dates in the patterns the screens use.
 */
package com.jalrolio.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilsTest {

    private static int days(String yearMonth) {
        // Parses "yyyy-M" into a date inside that month and asks for that month's day count; a
        // failed parse would throw here on getTime.
        return DateUtils.getNumOfDayByMonth(DateUtils.string2Date(yearMonth, "yyyy-M").getTime());
    }

    @Test
    public void monthLengthsIncludeLeapFebruary() {
        assertEquals(31, days("2023-1"));
        assertEquals(28, days("2023-2"));
        assertEquals(29, days("2024-2"));
        // 2000 is divisible by 400, so it is a leap year; 2100 is divisible by 100 but not by 400,
        // so it is not.
        assertEquals(29, days("2000-2"));
        assertEquals(28, days("2100-2"));
        assertEquals(30, days("2023-11"));
        assertEquals(31, days("2023-12"));
    }

    @Test
    public void formatsAndParsesThePatternsTheScreensUse() {
        // Server timestamps are cut to the date; the day chart shows unpadded dates.
        assertEquals("2018-05-03", DateUtils.date2String(
                DateUtils.string2Date("2018-05-03 10:20:30", "yyyy-MM-dd").getTime(), "yyyy-MM-dd"));
        assertEquals("2024-3-5", DateUtils.date2String(
                DateUtils.string2Date("2024-03-05", "yyyy-MM-dd").getTime(), "yyyy-M-d"));
        // Text that fits no pattern gives null rather than an exception.
        assertNull(DateUtils.string2Date("未知", "yyyy-MM-dd"));
        // Months are 1-based.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, DateUtils.getCurMonth());
    }
}
