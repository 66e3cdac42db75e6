/*
 * Pairs a PersianMonth with a flag marking it as the current month; copyMonthEntity overwrites
 * both fields from another entity.
 */
package com.symetix.projectmanagement.data_calender_utils;

public class MonthEntity {

    private boolean currentMonth;
    private PersianMonth persianMonth;

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public PersianMonth getPersianMonth() {
        return persianMonth;
    }

    public void setPersianMonth(PersianMonth persianMonth) {
        this.persianMonth = persianMonth;
    }

    /**
     * Assigns the other entity's PersianMonth reference, so both entities then share one
     * PersianMonth object; a null argument throws NullPointerException.
     */
    public void copyMonthEntity(MonthEntity firstMonth) {
        this.setCurrentMonth(firstMonth.isCurrentMonth());
        this.setPersianMonth(firstMonth.getPersianMonth());
    }
}
