package persian;

import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class CalendarConverter {
    public static final int[] gregorianMonthDays;
    public static final int[] persianMonthDays;

    static {
        // Both loops stop before index 11, so the 29 for month 12 is never read.
        persianMonthDays = new int[]{31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};
        // February is 28 here. Leap days are added separately in both directions.
        gregorianMonthDays = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    }

    public static PersianDate toPersian(Calendar calendar) {
        int month = 1;
        // Calendar fields are 1=YEAR, 2=MONTH (0-based), 5=DAY_OF_MONTH and 7=DAY_OF_WEEK.
        int gy = calendar.get(1);
        int yearOffset = gy - 1600;
        int gm = calendar.get(2);
        int day = calendar.get(5) - 1;
        // Days since the Gregorian epoch 1600, counting leap days
        int num = (365 * yearOffset) + (((int) Math.floor((double) (gy - 1597)) / 4) - ((int) Math.floor((double) (gy - 1501)) / 100));
        int quadCenturyBase = (int) Math.floor((double) (gy - 1201));
        int num2 = (quadCenturyBase / 400) + num;
        int monthIndex = 0;
        while (monthIndex < gm) {
            monthIndex++;
            num2 += gregorianMonthDays[monthIndex - 1];
        }
        // Adds the leap day after February. 1600 is divisible by 400, so yearOffset has the same
        // leap test as gy.
        int num3 = gm >= 2 ? (((yearOffset % 4 == 0) && (yearOffset % 100 != 0)) || (yearOffset % 400 == 0)) ? num2 + 1 : num2 : num2;
        int num4 = (num3 + day) - 79;
        // 12053 days make one 33-year Persian cycle
        int cycles = (int) Math.floor((double) (num4 / 12053));
        int mod = num4 % 12053;
        int num5 = ((cycles * 33) + 979) + ((int) Math.floor((double) (mod / 1461))) * 4;
        int num6 = mod % 1461;
        // The first year of each 1461-day block has 366 days, and the other three have 365.
        if (num6 >= 366) {
            int remaining = num6 - 1;
            num5 += (int) Math.floor((double) (remaining / 365));
            num6 = remaining % 365;
        }
        // The month < 12 bound leaves all remaining days in month 12.
        while (month < 12 && num6 >= persianMonthDays[month - 1]) {
            num6 -= persianMonthDays[month - 1];
            month++;
        }
        int dayOfMonth = num6 + 1;
        PersianDate persianDate = new PersianDate(num5, month, dayOfMonth);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Taking %7+1 maps Saturday to 1, Sunday to
        // 2 and Friday to 7.
        persianDate.setWeekDay((calendar.get(7) % 7) + 1);
        return persianDate;
    }

    public static Calendar toGregorian(PersianDate date) {
        int yearOffset = date.getYear() - 979;
        int monthIndex = date.getMonth() - 1;
        int dayIndex = date.getDay() - 1;
        // Days since the Persian epoch 979, counting leap days of the 33-year cycle
        int num = (yearOffset * 365) + (yearOffset / 33 * 8) + ((yearOffset % 33 + 3) / 4);
        for (int i = 0; i < monthIndex; i++) {
            num += persianMonthDays[i];
        }
        int num2 = num + dayIndex + 79;
        // 146097 days make one 400-year Gregorian cycle
        int gy = (num2 / 146097 * 400) + 1600;
        int mod = num2 % 146097;
        boolean leap;
        // The first century of a 400-year cycle has 36525 days. In later centuries the first year
        // is not leap, which is the mod < 365 case.
        if (mod >= 36525) {
            mod--;
            gy += mod / 36524 * 100;
            mod %= 36524;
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
        while (true) {
            int monthDays = gregorianMonthDays[gm];
            int extraDay = gm == 1 && leap ? 1 : 0;
            if (dayOfYear < monthDays + extraDay) {
                // GregorianCalendar takes a 0-based month, matching gm.
                return new GregorianCalendar(year, gm, dayOfYear + 1);
            }
            dayOfYear -= monthDays + extraDay;
            gm++;
        }
    }

    /**
     * Mutates the given date and returns the same object.
     */
    public static PersianDate withWeekDay(PersianDate date) {
        date.setWeekDay((toGregorian(date).get(7) % 7) + 1);
        return date;
    }
}
