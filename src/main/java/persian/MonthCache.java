/*
 * Keeps a window of month grids around today in static maps. refresh fills monthsByKey, keyed by
 * the year-month string, and keysByOffset, which maps each position index to that key. While the
 * loading flag is set, getMonths rebuilds the same window into the pending maps and returns them,
 * and getCurrentMonths returns the pending index map instead of the one being filled.
 */
package persian;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MonthCache {
    private static final Map monthsByKey = new HashMap();
    private static final Map keysByOffset = new HashMap();
    private static final Map pendingMonthsByKey = new HashMap();
    private static final Map pendingKeysByOffset = new HashMap();
    private static volatile boolean loading = false;

    public static void refresh() {
        // A call made while loading is set returns at once. The flag is cleared after the try
        // block whether or not an exception was caught, and on failure the month map is emptied.
        if (loading) {
            return;
        }
        try {
            loading = true;
            monthsByKey.clear();
            keysByOffset.clear();
            PersianDate today = PersianDateUtils.today();
            // Covers 479 offsets, from 240 down to -238: offset 240 is the same month 20 years
            // back, 0 is the current month, and -238 is 238 months ahead.
            for (int offset = 240; offset > -239; offset += -1) {
                cacheMonth(offset, today);
            }
        } catch (Exception e) {
            e.printStackTrace();
            monthsByKey.clear();
        }
        loading = false;
    }

    public static Map getMonths() {
        if (loading) {
            // While a refresh is running, build a separate set of months instead of the one being filled
            try {
                PersianDate today = PersianDateUtils.today();
                pendingKeysByOffset.clear();
                pendingMonthsByKey.clear();
                for (int offset = 240; offset > -239; offset += -1) {
                    cachePendingMonth(offset, today);
                }
                return pendingMonthsByKey;
            } catch (Exception e) {
                return new HashMap<>();
            }
        }
        return monthsByKey;
    }

    private static void cacheMonth(int offset, PersianDate today) {
        if (today == null) {
            return;
        }
        // Turns the offset into a month counted from today. With today in month 5, offset 240
        // gives -236, which truncating division turns into year - 19 and month -8; the negative
        // fix then makes year - 20, month 5.
        int monthOffset = (today.getMonth() - offset) - 1;
        int year = today.getYear() + (monthOffset / 12);
        int month = monthOffset % 12;
        if (month < 0) {
            year--;
            month += 12;
        }
        month = month + 1;
        List days = buildMonth(year, month, today);
        MonthData monthData = new MonthData();
        // Index 0 is the latest month, 238 the current one and 478 the earliest.
        int index = offset + 238;
        monthData.setIndex(index);
        monthData.setDays(days);
        monthsByKey.put(((CalendarDay) days.get(0)).getDate().getMonthKey(), monthData);
        keysByOffset.put(index, ((CalendarDay) days.get(0)).getDate().getMonthKey());
    }

    private static void cachePendingMonth(int offset, PersianDate today) {
        if (today == null) {
            return;
        }
        // Uses the same computation as cacheMonth but writes into the pending maps.
        int monthOffset = (today.getMonth() - offset) - 1;
        int year = today.getYear() + (monthOffset / 12);
        int month = monthOffset % 12;
        if (month < 0) {
            year--;
            month += 12;
        }
        month = month + 1;
        List days = buildMonth(year, month, today);
        MonthData monthData = new MonthData();
        int index = offset + 238;
        monthData.setIndex(index);
        monthData.setDays(days);
        pendingMonthsByKey.put(((CalendarDay) days.get(0)).getDate().getMonthKey(), monthData);
        pendingKeysByOffset.put(index, ((CalendarDay) days.get(0)).getDate().getMonthKey());
    }

    /**
     * Gives the same month lengths as PersianDateUtils.daysInMonth.
     */
    public static int monthLength(int month, int year) {
        if (month > 6) {
            return month <= 11 ? 30 : PersianDateUtils.isLeapYear(year) ? 30 : 29;
        }
        return 31;
    }

    public static Map getCurrentMonths() {
        return loading ? pendingKeysByOffset : keysByOffset;
    }

    public static List buildMonth(int year, int month, PersianDate today) {
        try {
            List days = new ArrayList();
            // Only the first day is converted to find its week day; later days step it forward
            // rather than converting each date.
            int weekDay = new PersianDate(year, month, 1).getWeekDay();
            int length = monthLength(month, year);
            for (int day = 1; day <= length; day++) {
                PersianDate date = new PersianDate(year, month, day, weekDay);
                weekDay++;
                // Wrap from the seventh week day back to the first
                if (weekDay > 7) {
                    weekDay -= 7;
                }
                CalendarDay calendarDay = new CalendarDay();
                calendarDay.setDate(date);
                calendarDay.setHoliday(date.isSameDate(today));
                days.add(calendarDay);
            }
            return days;
        } catch (Exception e) {
            return new ArrayList();
        }
    }
}
