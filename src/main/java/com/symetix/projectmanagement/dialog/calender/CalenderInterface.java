/*
 * Header and closing calls that CalenderPresenter makes on the dialog, which implements MainView.
 */
package com.symetix.projectmanagement.dialog.calender;

import persian.CalendarDay;

public interface CalenderInterface {
    interface MainView {
        void setTextMonth(int month);
        void setTextYear(String year);
        void visableTextYear();
        void inVisableTextYear();
        void dismissDialog();
        void selectDay(CalendarDay day);
    }
}
