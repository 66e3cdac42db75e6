/*
 * Holds a Persian year and month with the same substitutions as PersianDate (year 0 becomes 1, a
 * month outside 1 to 12 becomes 1), plus month-level equality, ordering and a year key.
 */
package com.symetix.projectmanagement.data_calender_utils;

public class PersianMonth {

    private int month;
    private int year;


    public PersianMonth(int year, int month) {

        setYear(year);
        setMonth(month);
    }

    private void setYear(int year) {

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

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }


    /**
     * A year of -1 on this object matches any year; this overloads rather than overrides
     * Object.equals.
     */
    public boolean equals(PersianMonth obj) {

        if (obj == null) {
            return false;
        }

        return (this.getMonth() == obj.getMonth() && (this.getYear() == obj.getYear() || this.getYear() == -1));
    }

    public String getStringForKeyMapYear() {
        return String.valueOf(getYear());
    }

    /**
     * Returns -1, 0 or 1 ordering by year then month; a null argument throws NullPointerException.
     */
    public int compare(PersianMonth obj) {
        if (this.getYear() < obj.getYear()) {
            return -1;
        }

        else if (this.getYear() == obj.getYear()) {
            if (this.month < obj.getMonth()) {
                return -1;
            }

            else if (this.month == obj.getMonth()) {
                return 0;
            }
        }

        return 1;
    }
}
