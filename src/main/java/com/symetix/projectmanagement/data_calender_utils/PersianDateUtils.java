/*
 * Static Persian calendar helpers: leap years and month lengths, today's date converted through
 * DateConverter, parsing of slash-separated date strings, and wrapping a date in a DayEntity.
 */
package com.symetix.projectmanagement.data_calender_utils;

import java.util.Calendar;

public class PersianDateUtils {

    // Arithmetic leap-year rule based on the 2820-year cycle
    public static boolean isLeapYear(int year) {
        int base;

        // Every year of zero or below uses the same fixed base.
        if (year > 0) {
            base = year - 474;
        } else {
            base = 473;
        }

        return (((((base % 2820) + 474) + 38) * 682) % 2816) < 682;
    }


    /**
     * Any month up to 6, including values below 1, returns 31; 7 to 11 return 30; anything above
     * 11 is treated as month 12.
     */
    public static int getLastDayOfMounth(int month, int year) {

        if (month <= 6) {
            return 31;
        } else if (month <= 11) {
            return 30;
        } else {
            if (isLeapYear(year)) {
                return 30;
            } else
                return 29;
        }
    }


    public static DayEntity convertPersianDateToDayEntity(PersianDate persianDate) {

        // Any exception, for example from a null date, is printed and null is returned.
        try {

            DayEntity dayEntity = new DayEntity();
            dayEntity.setToday(false);
            dayEntity.setHoliday(false);
            dayEntity.setPersianDate(persianDate);
            dayEntity.setDayOfWeek(persianDate.getDayOfWeek());

            return dayEntity;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    public static PersianDate getToday() {
        return DateConverter.civilToPersian(new CivilDate(makeCalendarFromDate()));
    }


    private static Calendar makeCalendarFromDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar;
    }


    /**
     * Expects year/month/day, so "1402/05/09" gives 1402, 5, 9; a null string, fewer than three
     * parts or non-numeric parts yield null, while out-of-range numbers are set to 1 by the
     * PersianDate constructor.
     */
    public static PersianDate convertTarihkDBToPersianDate(String tarikh) {

        try {

            String[] s = tarikh.split("/");
            int year = Integer.valueOf(s[0]);
            int month = Integer.valueOf(s[1]);
            int day = Integer.valueOf(s[2]);

            return new PersianDate(year, month, day);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
