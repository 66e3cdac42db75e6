/*
 * Checks CalendarConverter against known dates and walks about thirty years day by day through
 * both directions. It also checks leap years and month lengths from PersianDateUtils and
 * MonthCache. The two ymd helpers turn both kinds of date into short strings so that a failed
 * assertion prints readable dates.
 */
package persian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/** The Jalali calendar rules: conversion both ways, month lengths, leap years. */
public class PersianCalendarTest {

    private static String ymd(PersianDate d) {
        return d.getYear() + "/" + d.getMonth() + "/" + d.getDay();
    }

    private static String ymd(Calendar c) {
        // Calendar.MONTH counts from zero, so one is added to print March as 3.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void convertsKnownDatesBothWays() {
        // Nowruz 1403 fell on Wednesday 20 March 2024, Nowruz 1404 on 21 March 2025
        PersianDate nowruz = CalendarConverter.toPersian(new GregorianCalendar(2024, Calendar.MARCH, 20));
        assertEquals("1403/1/1", ymd(nowruz));
        assertEquals(5, nowruz.getWeekDay()); // Saturday is 1
        assertEquals("1404/1/1", ymd(CalendarConverter.toPersian(new GregorianCalendar(2025, Calendar.MARCH, 21))));
        assertEquals("1402/12/29", ymd(CalendarConverter.toPersian(new GregorianCalendar(2024, Calendar.MARCH, 19))));
        assertEquals("1403/7/1", ymd(CalendarConverter.toPersian(new GregorianCalendar(2024, Calendar.SEPTEMBER, 22))));

        assertEquals("2024-3-20", ymd(CalendarConverter.toGregorian(new PersianDate(1403, 1, 1))));
        // 1403 is a leap year, so Esfand has a thirtieth day: the day before Nowruz 1404 on 21
        // March 2025.
        assertEquals("2025-3-20", ymd(CalendarConverter.toGregorian(new PersianDate(1403, 12, 30))));
        assertEquals("2000-2-29", ymd(CalendarConverter.toGregorian(new PersianDate(1378, 12, 10))));
    }

    @Test
    public void everyDayOfSeveralYearsRoundTrips() {
        // 365 * 30 = 10950 days from 1 January 1999, a span that crosses the Gregorian leap day of
        // 2000 and several Jalali leap years.
        Calendar day = new GregorianCalendar(1999, Calendar.JANUARY, 1);
        for (int i = 0; i < 365 * 30; i++) {
            PersianDate persian = CalendarConverter.toPersian(day);
            assertEquals(ymd(day), ymd(CalendarConverter.toGregorian(persian)));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Test
    public void leapYearsAndMonthLengths() {
        assertTrue(PersianDateUtils.isLeapYear(1399));
        assertTrue(PersianDateUtils.isLeapYear(1403));
        assertFalse(PersianDateUtils.isLeapYear(1402));
        assertFalse(PersianDateUtils.isLeapYear(1404));

        // Months 1 to 6 have 31 days and months 7 to 11 have 30. Esfand has 30 only in a leap
        // year, so 1403 gives 30 and 1404 gives 29.
        assertEquals(31, PersianDateUtils.daysInMonth(6, 1402));
        assertEquals(30, PersianDateUtils.daysInMonth(7, 1402));
        assertEquals(30, PersianDateUtils.daysInMonth(12, 1403));
        assertEquals(29, PersianDateUtils.daysInMonth(12, 1404));
        assertEquals(29, MonthCache.monthLength(12, 1404));

        // One CalendarDay per day of the month is expected; index 29 is the thirtieth, Esfand 30
        // of 1403.
        List esfand = MonthCache.buildMonth(1403, 12, new PersianDate(1403, 12, 30));
        assertEquals(30, esfand.size());
        assertTrue(((CalendarDay) esfand.get(29)).isHoliday());
        // A day that the month does not have falls back to the first
        assertEquals(1, new PersianDate(1404, 12, 30).getDay());
        // In leap 1403 the same day is kept, so whether day 30 survives depends on that year's
        // Esfand length.
        assertEquals(30, new PersianDate(1403, 12, 30).getDay());
    }
}
