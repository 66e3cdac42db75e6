/*
 * Cell-level drawing calls that MonthPresenter makes on a month page; each int is a cell index
 * from 0 to 41, and the row-six methods toggle the last row.
 */
package com.symetix.projectmanagement.dialog.calender;

public interface MonthInterface {
    interface MainView {

        void setBackgroundDayNormal(int i);
        void setBackgroundDaySelect(int i);
        void setBackgroundDayToday(int i);
        void setBackgroundDayTodaySelect(int i);
        void setTextHoliday(int i, String valueText);
        void setTextNormal(int i, String valueText);
        void invisibleLayout(int i);
        void visibleLayout(int i);
        void hideDash6();
        void hideRow6();
        void showDash6();
        void showRow6();
    }
}
