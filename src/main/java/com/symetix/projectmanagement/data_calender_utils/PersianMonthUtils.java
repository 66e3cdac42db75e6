/*
 * Builds a PersianMonth from the year and month of today's Persian date.
 */
package com.symetix.projectmanagement.data_calender_utils;

public class PersianMonthUtils {


    public static PersianMonth getCurrentMonth() {
        PersianDate today = PersianDateUtils.getToday();
        return new PersianMonth(today.getYear(), today.getMonth());
    }
}
