/*
 * Calendar helpers that format minute counts and stored date strings for display through string
 * resources and ShowNumberUtils, convert PersianDate to and from a slash-separated stored form,
 * step dates by days, and count or add working days with weekday 7 skipped. The stored form is
 * zero-padded, and calculateDiffWorkDay relies on that because it orders dates by plain string
 * comparison.
 */
package com.symetix.projectmanagement.data_calender_utils;

import android.content.Context;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.utils.ShowNumberUtils;

public class UtilsCalender {


    // Formats a count of minutes as hh:mm in Persian digits
    public static String showSaat(String saat) {

        String result = "";
        long milisecond;

        // Null or empty input returns an empty string, and non-numeric input makes Long.valueOf
        // throw NumberFormatException; "135" gives 135 / 60 = 2 and 135 % 60 = 15, shown as 02:15.
        if (saat != null && !saat.equals("")) {

            milisecond = Long.valueOf(saat);
            long saate = milisecond / 60;

            if (saate < 10) {
                result += ShowNumberUtils.persianNumber("0" + saate);
            } else {
                result += ShowNumberUtils.persianNumber(saate);
            }

            result += ":";
            long daghighé = milisecond % 60;

            if (daghighé < 10) {
                result += ShowNumberUtils.persianNumber("0" + daghighé);
            } else {
                result += ShowNumberUtils.persianNumber(daghighé);
            }
        }

        return result;
    }

    /**
     * For "1402/05/09" this yields 9, the fifth month's name and 1402, then the virgol resource
     * and a weekday name, or the emrooz text when the date is today; the string is parsed once
     * here and again through convertTarihkDBToPersianDate.
     */
    public static String showTarikheTarakonesh(Context context,String tarikh) {

        String result = "";
        String[] s;
        int year;
        int month;
        int day;

        if (tarikh != null && !tarikh.equals("")) {
            s = tarikh.split("/");
            year = Integer.valueOf(s[0]);
            month = Integer.valueOf(s[1]);
            day = Integer.valueOf(s[2]);

            result += ShowNumberUtils.persianNumber(day);
            result += " ";
            result += UtilsCalender.getMonthName(context, month);
            result += " ";
            result += ShowNumberUtils.persianNumber(year);
            result += context.getString(R.string.virgol)+ " ";
            result += getDayOfWeekName(context,PersianDateUtils.convertPersianDateToDayEntity(PersianDateUtils.convertTarihkDBToPersianDate(tarikh)));
        }
        return result;
    }

    /**
     * Checks against today's date first; otherwise maps weekday 1 to 7 onto the named resources,
     * and any other value falls back to shanbeh.
     */
    private static String getDayOfWeekName(Context context,DayEntity day) {
        PersianDate today;

        today= PersianDateUtils.getToday();
        if(day.getPersianDate().equals(today)) {
            return context.getString(R.string.emrooz);
        }
        else {
            switch (day.getDayOfWeek()) {
                case 1:
                    return context.getString(R.string.shanbeh);
                case 2:
                    return context.getString(R.string.yekshanbeh);
                case 3:
                    return context.getString(R.string.doshanbeh);
                case 4:
                    return context.getString(R.string.seshan);
                case 5:
                    return context.getString(R.string.chaharshanbeh);
                case 6:
                    return context.getString(R.string.panshanbeh);
                case 7:
                    return context.getString(R.string.jome);
            }
            return context.getString(R.string.shanbeh);
        }
    }




    /**
     * Produces year/MM/dd with month and day padded to two digits, so 1402, 5, 9 becomes
     * "1402/05/09", the form convertTarihkDBToPersianDate parses; the year is not padded.
     */
    public static String convertPersianDateToDBFormat(PersianDate p){
        String result="";

        result+=p.getYear();
        result+="/";

        result+=convertMonthToDBFormat(p.getMonth());
        result+="/";

        result+=convertDayToDBFormat(p.getDay());

        return result;
    }


    private static String convertDayToDBFormat(int day) {

        if(day<10){
            return "0"+day;
        }

        else{
            return String.valueOf(day);
        }
    }

    private static String convertMonthToDBFormat(int month) {

        if(month<10){
            return "0"+month;
        }

        else{
            return String.valueOf(month);
        }
    }

    /**
     * Borrows from at most one earlier month: 1402-02-03 minus 5 gives 31 + 3 - 5 = 29 in month 1,
     * and from month 1 it borrows from month 12 of the previous year. A length beyond the day plus
     * the previous month's length gives a day below 1, which the constructor sets to 1.
     */
    public static PersianDate previousDays(PersianDate persianDate, int length) {

        if (persianDate == null) {
            return null;
        }

        if ((persianDate.getDay() - length) > 0) {
            return new PersianDate(persianDate.getYear(), persianDate.getMonth(), persianDate.getDay() - length);
        } else {

            if (persianDate.getMonth() != 1) {
                return new PersianDate(persianDate.getYear(), persianDate.getMonth() - 1, PersianDateUtils.getLastDayOfMounth(persianDate.getMonth() - 1, persianDate.getYear()) + persianDate.getDay() - length);
            } else {
                return new PersianDate(persianDate.getYear() - 1, 12, PersianDateUtils.getLastDayOfMounth(12, persianDate.getYear() - 1) + persianDate.getDay() - length);
            }
        }
    }

    /**
     * On a month's last day it moves to day 1 of the next month, and after the last day of month
     * 12 to 1/1 of the next year.
     */
    public static PersianDate nextDay(PersianDate persianDate) {

        if (persianDate == null) {
            return null;
        }

        if (persianDate.getDay() != PersianDateUtils.getLastDayOfMounth(persianDate.getMonth(), persianDate.getYear())) {
            return new PersianDate(persianDate.getYear(), persianDate.getMonth(), persianDate.getDay() + 1);
        } else {

            if (persianDate.getMonth() != 12) {
                return new PersianDate(persianDate.getYear(), persianDate.getMonth() + 1, 1);
            }

            else {
                return new PersianDate(persianDate.getYear() + 1, 1, 1);
            }
        }
    }

    /**
     * Months outside 1 to 12 fall back to the farvardin name.
     */
    public static String getMonthName(Context context,int month) {

        switch (month) {
            case 1:
                return context.getString(R.string.farvardin);

            case 2:
                return context.getString(R.string.ordibehesht);

            case 3:
                return context.getString(R.string.khordad);

            case 4:
                return context.getString(R.string.tir);

            case 5:
                return context.getString(R.string.mordad);

            case 6:
                return context.getString(R.string.shahrivar);

            case 7:
                return context.getString(R.string.mehr);

            case 8:
                return context.getString(R.string.aban);

            case 9:
                return context.getString(R.string.azar);

            case 10:
                return context.getString(R.string.day);

            case 11:
                return context.getString(R.string.bahman);

            case 12:
                return context.getString(R.string.esfand);

        }
        return context.getString(R.string.farvardin);
    }


    /**
     * Measures whole months between the dates: an earlier first date is out of range beyond 120
     * months, a later one beyond 24, and equal dates never are; 1400-01-10 against 1402-03-01 is
     * 24 + 2 = 26 months earlier, so it is in range.
     */
    static boolean outOfRange(PersianDate firstDay, PersianDate lastDay) {

        int result = firstDay.compare(lastDay);

        if (result == -1) {
            int Diff = ((lastDay.getYear() - firstDay.getYear()) * 12) + (lastDay.getMonth() - firstDay.getMonth());
            return Diff > 120;
        } else if (result == 0) {
            return false;
        } else {
            int Diff = ((-(lastDay.getYear() - firstDay.getYear())) * 12) + (-(lastDay.getMonth() - firstDay.getMonth()));
            return Diff > 24;
        }
    }

    /**
     * Ordering comes from the raw strings, which matches date order only for the zero-padded
     * format with years of equal length; a later first date counts backwards, equal strings return
     * 1, and an earlier first date returns the swapped count negated.
     */
    public static int calculateDiffWorkDay(String firstDateTarikh, String lastDateTarikh) {

        PersianDate firstDateTarikh1 = PersianDateUtils.convertTarihkDBToPersianDate(firstDateTarikh);
        PersianDate lastDateTarikh1 = PersianDateUtils.convertTarihkDBToPersianDate(lastDateTarikh);

        int resultCompare = firstDateTarikh.compareTo(lastDateTarikh);

        if (resultCompare > 0) {
            return calculateDiffWorkDay(firstDateTarikh1, lastDateTarikh1);
        }

        else if (resultCompare == 0) {
            return 1;
        }

        else {
            int diff = (-1) * calculateDiffWorkDay(lastDateTarikh1, firstDateTarikh1);
            return diff;
        }
    }


    // Counts days back from firstDate to lastDate, skipping Fridays (day 7)
    private static int calculateDiffWorkDay(PersianDate firstDate, PersianDate lastDate) {

        // Starts at 1 for lastDate and adds one for each day from firstDate down to just after
        // lastDate whose weekday is not 7; 1402-05-10 to 1402-05-08 with no weekday-7 day visits
        // 10 and 9 and returns 3.
        int diffWorkDay = 1;

        while (firstDate.compare(lastDate) > 0) {

            if (firstDate.getDayOfWeek() != 7) {
                diffWorkDay++;
            }

            firstDate=previousDays(firstDate,1);
        }

        return diffWorkDay;
    }


    /**
     * Counts the start as day one and walks forward, using up duration only on days whose weekday
     * is not 7, and stops once duration reaches 1. Duration 3 from a weekday-5 date passes weekday
     * 6, skips 7 and stops on weekday 1. Duration 1 on a weekday-7 start returns the next day, and
     * otherwise a duration of 1 or less returns the start.
     */
    public static PersianDate addDays(PersianDate firstDateAfsham, int duration) {

        if (duration == 1 && firstDateAfsham.getDayOfWeek() == 7) {
            return nextDay(firstDateAfsham);
        }
        else {
            PersianDate persianDate = new PersianDate(firstDateAfsham.getYear(), firstDateAfsham.getMonth(), firstDateAfsham.getDay());

            while (duration > 1) {
                persianDate = nextDay(persianDate);
                if (persianDate.getDayOfWeek() != 7) {
                    duration--;
                }
            }

            return persianDate;
        }
    }
}
