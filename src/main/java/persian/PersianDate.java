/*
 * Holds a Persian year, month, day and week day, setting any out-of-range part to 1 as it is
 * assigned, and compares and keys dates for the formatting and cache code. The three-argument
 * constructor computes the week day by a full conversion to Gregorian, while the four-argument one
 * uses the value it is given.
 */
package persian;

public class PersianDate  {
    private int year;
    private int month;
    private int day;
    private int weekDay;

    public PersianDate(int year, int month, int day) {
        // Year and month are set before the day because setDay reads both to check the month
        // length.
        setYear(year);
        setMonth(month);
        setDay(day);
        CalendarConverter.withWeekDay(this);
    }

    public PersianDate(int year, int month, int day, int weekDay) {
        setYear(year);
        setMonth(month);
        setDay(day);
        setWeekDay(weekDay);
    }

    // Falls back to the first day when the day does not exist in the month
    private void setDay(int day) {
        // Only a leap year allows day 30 in month 12: 1404/12/30 passes the month > 6 branch, but
        // the non-leap check catches it and it becomes day 1.
        if (day < 1) {
            this.day = 1;
        } else if (this.month <= 6 && day > 31) {
            this.day = 1;
        } else if (this.month > 6 && this.month <= 12 && day > 30) {
            this.day = 1;
        } else if (PersianDateUtils.isLeapYear(this.year) && this.month == 12 && day > 30) {
            this.day = 1;
        } else if (!PersianDateUtils.isLeapYear(this.year) && this.month == 12 && day > 29) {
            this.day = 1;
        } else {
            this.day = day;
        }
    }

    private void setMonth(int month) {
        if (month < 1 || month > 12) {
            this.month = 1;
        } else {
            this.month = month;
        }
    }

    private void setYear(int year) {
        // Only zero is replaced; negative years are kept.
        if (year == 0) {
            this.year = 1;
        } else {
            this.year = year;
        }
    }

    /**
     * Returns -1, 0 or 1 by comparing year, then month, then day; the week day is ignored.
     */
    public int compareTo(PersianDate persianDate) {
        if (getYear() < persianDate.getYear()) {
            return -1;
        }
        if (getYear() != persianDate.getYear()) {
            return 1;
        }
        if (this.month < persianDate.getMonth()) {
            return -1;
        }
        if (this.month != persianDate.getMonth()) {
            return 1;
        }
        if (getDay() < persianDate.getDay()) {
            return -1;
        }
        return getDay() != persianDate.getDay() ? 1 : 0;
    }

    // A year of -1 matches any year
    public boolean isSameDate(PersianDate persianDate) {
        boolean same = false;
        if (persianDate == null) {
            return false;
        }
        // Only this date's year acts as the wildcard, not the argument's, and week days are not
        // compared.
        if (getDay() == persianDate.getDay() && getMonth() == persianDate.getMonth() && (getYear() == persianDate.getYear() || getYear() == -1)) {
            same = true;
        }
        return same;
    }

    public int getDay() {
        return this.day;
    }

    public int getWeekDay() {
        return this.weekDay;
    }

    public int getMonth() {
        return this.month;
    }

    /**
     * The month is not padded, for example 1403-5; MonthCache uses this string as its map key.
     */
    public String getMonthKey() {
        return getYear() + "-" + getMonth();
    }

    public int getYear() {
        return this.year;
    }

    public boolean isFriday() {
        return getWeekDay() == 7;
    }

    public void setWeekDay(int weekDay) {
        // Out-of-range values become 1, the Saturday value.
        if (weekDay < 1 || weekDay > 7) {
            this.weekDay = 1;
        } else {
            this.weekDay = weekDay;
        }
    }
}
