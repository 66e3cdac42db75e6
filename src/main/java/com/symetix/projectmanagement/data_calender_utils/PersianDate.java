/*
 * Holds a Persian year, month and day set only by the constructor, which replaces invalid parts
 * with 1 instead of rejecting them. Weekday, equality, ordering and map keys are all derived from
 * these three fields, with the weekday taken from DateConverter and week keys stepped back through
 * UtilsCalender.
 */
package com.symetix.projectmanagement.data_calender_utils;

public class PersianDate {

    private int day;
    private int month;
    private int year;

    /**
     * Year and month must be set before the day, because setDay reads this.month and year to pick
     * the limit; for example (1402, 13, 40) gets month 1, then day 40 exceeds 31 and becomes 1.
     */
    public PersianDate(int year, int month, int day) {
        setYear(year);
        setMonth(month);
        setDay(day);
    }


    private void setYear(int year) {
        // Only 0 is replaced; negative years are kept as given.
        if (year == 0) {
            this.year = 1;
        } else {
            this.year = year;
        }
    }


    private void setMonth(int month) {

        if (month < 1 || month > 12) {
            this.month = 1;
        } else {
            this.month = month;
        }
    }


    private void setDay(int day) {

        // Months 1 to 6 allow 31 days, 7 to 11 allow 30, and month 12 allows 30 in a leap year and
        // 29 otherwise; a day past the limit or below 1 becomes 1.
        if (day < 1) {
            this.day = 1;
        }

        else if (this.month <= 6 && day > 31) {
            this.day = 1;
        }

        else if (this.month > 6 && this.month <= 12 && day > 30) {
            this.day = 1;
        }
        else if (PersianDateUtils.isLeapYear(year) && this.month == 12 && day > 30) {
            this.day = 1;
        }
        else if (!PersianDateUtils.isLeapYear(year) && this.month == 12 && day > 29) {
            this.day = 1;
        }
        else {
            this.day = day;
        }
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Adds the day to the weekday value of the civil date for the 1st of this month and takes it
     * modulo 7, with 0 mapped to 7; a first-day value of 3 and day 5 gives 8 % 7 = 1.
     */
    public int getDayOfWeek() {
        int dayOfMonth = (DateConverter.persianToCivil(new PersianDate(year, month, 1)).getDayOfWeek() + day) % 7;
        return dayOfMonth != 0 ? dayOfMonth : 7;
    }

    /**
     * A year of -1 on this object matches any year in the argument; this overloads rather than
     * overrides Object.equals.
     */
    public boolean equals(PersianDate obj) {
        if (obj == null) {
            return false;
        }

        return (this.getDay() == obj.getDay() && this.getMonth() == obj.getMonth() && (this.getYear() == obj.getYear() || this.getYear() == -1));
    }

    public String getStringForKeyMapMonth() {
        return String.valueOf(getYear()) + "-" + String.valueOf(getMonth());
    }

    /**
     * Position 1 keys on this date as year-month-day, while position n keys on the date n - 1 days
     * earlier, so 1402-3-5 at position 3 gives 1402-3-3, or returns FIRST when outOfRange rejects
     * that date against firstDateOfYear.
     */
    public String getStringForKeyMapWeek(int position, PersianDate firstDateOfYear) {

        if (position == 1) {
            return String.valueOf(getYear()) + "-" + String.valueOf(getMonth() + "-" + String.valueOf(getDay()));
        } else {
            PersianDate previousPersianDate = UtilsCalender.previousDays(this, position - 1);

            if (UtilsCalender.outOfRange(previousPersianDate, firstDateOfYear)) {
                return "FIRST";
            } else {
                return String.valueOf(previousPersianDate.getYear()) + "-" + String.valueOf(previousPersianDate.getMonth() + "-" + String.valueOf(previousPersianDate.getDay()));
            }
        }
    }


    /**
     * Orders by year, then month, then day, returning -1, 0 or 1; a null argument throws
     * NullPointerException.
     */
    public int compare(PersianDate obj) {
        if (this.getYear() < obj.getYear()) {
            return -1;
        }

        else if (this.getYear() == obj.getYear()) {
            if (this.month < obj.getMonth()) {
                return -1;
            }

            else if (this.month == obj.getMonth()) {
                if (this.getDay() < obj.getDay()) {
                    return -1;
                }

                else if (this.getDay() == obj.getDay()) {
                    return 0;
                }
            }
        }

        return 1;
    }
}
