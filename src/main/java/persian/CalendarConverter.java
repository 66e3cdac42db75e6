/*
 * Converts between Gregorian dates in a java.util.Calendar and PersianDate values by turning each
 * date into a day count from a fixed starting point and then splitting that count by the other
 * calendar's cycles. toPersian and toGregorian share the month-length tables and apply the same
 * 79-day shift in opposite directions. withWeekDay runs toGregorian to set a date's week day, and
 * the three-argument PersianDate constructor calls it, so each such construction performs one
 * conversion.
 */
package persian;

import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class CalendarConverter {
    /**
     * Gregorian month lengths are indexed from zero, like Calendar.MONTH; February holds 28 and
     * the leap day is added separately.
     */
    public static final int[] gregorianMonthDays;
    public static final int[] persianMonthDays;

    static {
        persianMonthDays = new int[]{31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};
        gregorianMonthDays = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    }

    public static PersianDate toPersian(Calendar calendar) {
        int month = 1;
        int gy = calendar.get(Calendar.YEAR);
        int yearOffset = gy - 1600;
        // Calendar.MONTH is zero-based, so gm is the number of months already complete in the
        // year; day is zero-based too.
        int gm = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        // Days since the Gregorian epoch 1600, counting leap days
        int daysBeforeYear = (365 * yearOffset) + (((gy - 1597) / 4) - ((gy - 1501) / 100));
        // Adds back the leap day of every 400th year: for gy 1601 the three terms give 1 - 1 + 1,
        // which is the single leap day of 1600.
        int quadCenturyBase = gy - 1201;
        int daysBeforeMonth = (quadCenturyBase / 400) + daysBeforeYear;
        int monthIndex = 0;
        while (monthIndex < gm) {
            monthIndex++;
            daysBeforeMonth += gregorianMonthDays[monthIndex - 1];
        }
        // Adds February 29 for dates from March on; testing gy - 1600 gives the same answer as
        // testing gy because 1600 is a multiple of 400.
        int daysBeforeMonthWithLeap = gm >= 2 ? (((yearOffset % 4 == 0) && (yearOffset % 100 != 0)) || (yearOffset % 400 == 0)) ? daysBeforeMonth + 1 : daysBeforeMonth : daysBeforeMonth;
        int persianDays = (daysBeforeMonthWithLeap + day) - 79;
        // 12053 days make one 33-year Persian cycle
        int cycles = persianDays / 12053;
        int mod = persianDays % 12053;
        // Within a cycle the days are taken in 1461-day blocks of four years, and the first year
        // of each block has 366 days.
        int persianYear = ((cycles * 33) + 979) + (mod / 1461) * 4;
        int dayOfYear = mod % 1461;
        // Past the first 366-day year, the rest of the block splits into 365-day years; a
        // dayOfYear of 400 adds one year and leaves day 34.
        if (dayOfYear >= 366) {
            int remaining = dayOfYear - 1;
            persianYear += remaining / 365;
            dayOfYear = remaining % 365;
        }
        // Strips whole month lengths, so day 34 becomes month 2 with 3 left and dayOfMonth 4; the
        // month stops at 12, so the last month takes whatever remains.
        while (month < 12 && dayOfYear >= persianMonthDays[month - 1]) {
            dayOfYear -= persianMonthDays[month - 1];
            month++;
        }
        int dayOfMonth = dayOfYear + 1;
        PersianDate persianDate = new PersianDate(persianYear, month, dayOfMonth);
        // Calendar numbers Sunday 1 through Saturday 7; the result runs from 1 for Saturday to 7
        // for Friday, since Saturday 7 gives 1 and Friday 6 gives 7.
        persianDate.setWeekDay((calendar.get(Calendar.DAY_OF_WEEK) % 7) + 1);
        return persianDate;
    }

    public static Calendar toGregorian(PersianDate date) {
        int yearOffset = date.getYear() - 979;
        int monthIndex = date.getMonth() - 1;
        int dayIndex = date.getDay() - 1;
        // Days since the Persian epoch 979, counting leap days of the 33-year cycle
        int persianDays = (yearOffset * 365) + (yearOffset / 33 * 8) + ((yearOffset % 33 + 3) / 4);
        for (int i = 0; i < monthIndex; i++) {
            persianDays += persianMonthDays[i];
        }
        int gregorianDays = persianDays + dayIndex + 79;
        // 146097 days make one 400-year Gregorian cycle
        int gy = (gregorianDays / 146097 * 400) + 1600;
        int mod = gregorianDays % 146097;
        boolean leap;
        // Only the first century of a 400-year cycle has 36525 days, because its first year is
        // leap; later centuries have 36524, and mod-- aligns the count to them.
        if (mod >= 36525) {
            mod--;
            gy += mod / 36524 * 100;
            mod %= 36524;
            // A later century's first year is not leap, so its first 365 days stay in that year;
            // otherwise mod++ gives the first four-year block back its 1461-day shape.
            if (mod < 365) {
                leap = false;
            } else {
                mod++;
                leap = true;
            }
        } else {
            leap = true;
        }
        int year = gy + (mod / 1461 * 4);
        int dayOfYear = mod % 1461;
        if (dayOfYear >= 366) {
            dayOfYear--;
            year += dayOfYear / 365;
            dayOfYear %= 365;
            leap = false;
        }
        int gm = 0;
        // The loop ends only by returning, and GregorianCalendar takes the zero-based month. For
        // 979/1/1, mod is 79 in a leap year, and 79 - 31 - 29 = 19 gives March 20, 1600.
        while (true) {
            int monthDays = gregorianMonthDays[gm];
            int extraDay = gm == 1 && leap ? 1 : 0;
            if (dayOfYear < monthDays + extraDay) {
                return new GregorianCalendar(year, gm, dayOfYear + 1);
            }
            dayOfYear -= monthDays + extraDay;
            gm++;
        }
    }

    public static PersianDate withWeekDay(PersianDate date) {
        // 7 is the value of Calendar.DAY_OF_WEEK, and the week day uses the same mapping as
        // toPersian.
        date.setWeekDay((toGregorian(date).get(7) % 7) + 1);
        return date;
    }
}
