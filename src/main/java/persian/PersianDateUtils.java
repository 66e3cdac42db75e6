/*
 * Static helpers for Persian dates: parsing year/month/day text, getting today's date from the
 * system clock, month lengths and the 33-year leap rule, and wrapping a date as a CalendarDay.
 * parseDate and today return a fixed fallback date instead of throwing.
 */
package persian;

import java.util.Calendar;

public abstract class PersianDateUtils {
    public static CalendarDay toDayItem(PersianDate persianDate) {
        try {
            CalendarDay calendarDay = new CalendarDay();
            calendarDay.setHoliday(false);
            calendarDay.setDate(persianDate);
            return calendarDay;
        } catch (Exception e) {
            return null;
        }
    }

    public static PersianDate parseDate(String str) {
        try {
            // Any failure, such as null text, fewer than three parts or a non-number, returns the
            // fallback date.
            String[] parts = str.split("/");
            return new PersianDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (Exception e) {
            return new PersianDate(1403, 12, 3);
        }
    }

    public static int daysInMonth(int month, int year) {
        // Months up to 6, including 0 and negatives, return 31.
        if (month > 6) {
            return month <= 11 ? 30 : isLeapYear(year) ? 30 : 29;
        }
        return 31;
    }

    public static PersianDate today() {
        try {
            return CalendarConverter.toPersian(Calendar.getInstance());
        } catch (Exception e) {
            return new PersianDate(1403, 12, 3);
        }
    }

    // Leap years by their position in the 33-year cycle
    public static boolean isLeapYear(int year) {
        for (int i : new int[]{1, 5, 9, 13, 17, 22, 26, 30}) {
            // Uses the year's remainder by 33: 1403 leaves 17, a leap year, while 1404 leaves 18.
            if (i == year - ((year / 33) * 33)) {
                return true;
            }
        }
        return false;
    }
}
