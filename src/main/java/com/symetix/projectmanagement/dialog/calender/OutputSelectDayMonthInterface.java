/*
 * Callback by which a month page reports the tapped day to CalenderPresenter.
 */
package com.symetix.projectmanagement.dialog.calender;

import persian.CalendarDay;

public interface OutputSelectDayMonthInterface {
    void onSelectDay(CalendarDay day);
}
