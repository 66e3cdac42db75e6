/*
 * Formats Persian dates and durations for display and does day arithmetic on PersianDate values.
 * nextDay and minusDays build new dates through the three-argument constructor, so each result
 * gets a freshly computed week day. The work-day helpers rely on that week day to skip Fridays.
 * The text builders fetch localized strings from a Context and pass numbers through
 * NumberFormatter.
 */
package persian;

import android.content.Context;
import app.resids.StringRes;
import com.symetix.projectmanagement.utils.NumberFormatter;

public abstract class DateFormatter {
    // Fridays are not counted as work days
    public static PersianDate addWorkDays(PersianDate persianDate, int i) {
        if (i == 1 && persianDate.getWeekDay() == 7) {
            return nextDay(persianDate);
        }
        PersianDate result = new PersianDate(persianDate.getYear(), persianDate.getMonth(), persianDate.getDay());
        while (i > 1) {
            result = nextDay(result);
            if (result.getWeekDay() != 7) {
                i--;
            }
        }
        return result;
    }

    /**
     * Counts days from 'to' up to 'from' inclusive, stepping 'from' back one day at a time; 'to'
     * is always counted through the start value 1, and Fridays after it are skipped. Counting from
     * a Monday back to the Saturday before gives 3.
     */
    private static int countWorkDays(PersianDate from, PersianDate to) {
        int i = 1;
        while (from.compareTo(to) > 0) {
            if (from.getWeekDay() != 7) {
                i++;
            }
            from = minusDays(from, 1);
        }
        return i;
    }

    public static int compareDates(String first, String second) {
        PersianDate firstDate = PersianDateUtils.parseDate(first);
        PersianDate secondDate = PersianDateUtils.parseDate(second);
        // Direction comes from comparing the raw strings, which follows date order for zero-padded
        // text like that built by format. Equal strings give 1, so a single day counts as one work
        // day; an earlier first date gives a negative count.
        int compareTo = first.compareTo(second);
        if (compareTo > 0) {
            return countWorkDays(firstDate, secondDate);
        }
        if (compareTo == 0) {
            return 1;
        }
        return countWorkDays(secondDate, firstDate) * -1;
    }

    private static String padTwoDigits(int i) {
        if (i < 10) {
            return "0" + i;
        }
        return String.valueOf(i);
    }

    private static String padTwoDigitsLocal(int i) {
        if (i < 10) {
            return "0" + i;
        }
        return String.valueOf(i);
    }

    /**
     * Builds year/MM/dd, for example 1403/05/09.
     */
    public static String format(PersianDate persianDate) {
        return persianDate.getYear() + "/" + padTwoDigitsLocal(persianDate.getMonth()) + "/" + padTwoDigits(persianDate.getDay());
    }

    private static String dayTypeLabel(Context context, CalendarDay calendarDay) {
        // Today takes precedence over the week-day name; week days run from 1 for Saturday to 7
        // for Friday, and any other value falls back to Saturday.
        if (calendarDay.getDate().isSameDate(PersianDateUtils.today())) {
            return context.getString(StringRes.today);
        }
        switch (calendarDay.getDate().getWeekDay()) {
            case 1:
                return context.getString(StringRes.saturday);
            case 2:
                return context.getString(StringRes.sunday);
            case 3:
                return context.getString(StringRes.monday);
            case 4:
                return context.getString(StringRes.tuesday);
            case 5:
                return context.getString(StringRes.wednesday);
            case 6:
                return context.getString(StringRes.thursday);
            case 7:
                return context.getString(StringRes.friday);
            default:
                return context.getString(StringRes.saturday);
        }
    }

    public static String monthName(Context context, int i) {
        // Months 1 to 12 map in order, and any other number falls back to the first month's
        // string.
        switch (i) {
            case 1:
                return context.getString(StringRes.farvardin);
            case 2:
                return context.getString(StringRes.ordibehesht);
            case 3:
                return context.getString(StringRes.khordad);
            case 4:
                return context.getString(StringRes.tir);
            case 5:
                return context.getString(StringRes.mordad);
            case 6:
                return context.getString(StringRes.shahrivar);
            case 7:
                return context.getString(StringRes.mehr);
            case 8:
                return context.getString(StringRes.aban);
            case 9:
                return context.getString(StringRes.azar);
            case 10:
                return context.getString(StringRes.dey);
            case 11:
                return context.getString(StringRes.bahman);
            case 12:
                return context.getString(StringRes.esfand);
            default:
                return context.getString(StringRes.farvardin);
        }
    }

    public static PersianDate nextDay(PersianDate persianDate) {
        if (persianDate == null) {
            return null;
        }
        // Rolls the day, then the month, then the year, using daysInMonth so the last month ends
        // at 29 or 30.
        if (persianDate.getDay() != PersianDateUtils.daysInMonth(persianDate.getMonth(), persianDate.getYear())) {
            return new PersianDate(persianDate.getYear(), persianDate.getMonth(), persianDate.getDay() + 1);
        }
        if (persianDate.getMonth() != 12) {
            return new PersianDate(persianDate.getYear(), persianDate.getMonth() + 1, 1);
        }
        return new PersianDate(persianDate.getYear() + 1, 1, 1);
    }

    public static PersianDate minusDays(PersianDate persianDate, int i) {
        if (persianDate == null) {
            return null;
        }
        // Borrows from at most one earlier month, so i must not exceed the day plus that month's
        // length. 1403/2/3 minus 5 gives 3 + 31 - 5, that is 1403/1/29; below that range the day
        // drops under 1 and PersianDate resets it to 1.
        if (persianDate.getDay() - i > 0) {
            return new PersianDate(persianDate.getYear(), persianDate.getMonth(), persianDate.getDay() - i);
        }
        if (persianDate.getMonth() != 1) {
            return new PersianDate(persianDate.getYear(), persianDate.getMonth() - 1, (persianDate.getDay() + PersianDateUtils.daysInMonth(persianDate.getMonth() - 1, persianDate.getYear())) - i);
        }
        // From the first month it borrows from month 12 of the previous year, whose length depends
        // on whether that year is leap.
        return new PersianDate(persianDate.getYear() - 1, 12, (persianDate.getDay() + PersianDateUtils.daysInMonth(12, persianDate.getYear() - 1)) - i);
    }

    public static String formatDuration(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        // Non-numeric text throws NumberFormatException. The value splits into its quotient and
        // remainder by 60, each padded to at least two digits, so 125 gives parts 02 and 05 joined
        // by a colon, each passed through NumberFormatter.
        Long total = Long.valueOf(Long.parseLong(str));
        String result = "";
        Long quotient = Long.valueOf(total.longValue() / 60);
        Long remainder = Long.valueOf(total.longValue() % 60);
        if (quotient.longValue() < 10) {
            result = result + NumberFormatter.formatDigits("0" + quotient);
        } else {
            result = result + NumberFormatter.formatNumber(quotient.longValue());
        }
        String withColon = result + ":";
        if (remainder.longValue() < 10) {
            return withColon + NumberFormatter.formatDigits("0" + remainder);
        }
        return withColon + NumberFormatter.formatNumber(remainder.longValue());
    }

    public static String formatFullDate(Context context, String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        // Expects year/month/day text: fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException. The
        // result is the day, the month name, the year, the dateSeparator string, a space, and then
        // the today or week-day label.
        String[] split = str.split("/");
        int year = Integer.valueOf(split[0]).intValue();
        int month = Integer.valueOf(split[1]).intValue();
        String dayText = "" + NumberFormatter.formatNumber(Integer.valueOf(split[2]).intValue());
        String withSpace = dayText + " ";
        String monthName = monthName(context, month);
        String withMonth = withSpace + monthName;
        String withSecondSpace = withMonth + " ";
        String withYear = withSecondSpace + NumberFormatter.formatNumber(year);
        String string = context.getString(StringRes.dateSeparator);
        String withSeparator = withYear + string;
        String withThirdSpace = withSeparator + " ";
        return withThirdSpace + dayTypeLabel(context, PersianDateUtils.toDayItem(PersianDateUtils.parseDate(str)));
    }
}
