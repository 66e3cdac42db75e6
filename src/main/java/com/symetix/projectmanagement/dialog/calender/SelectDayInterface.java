/*
 * Callback through which CalenderDialog hands the chosen day to whoever opened it.
 */
package com.symetix.projectmanagement.dialog.calender;

import persian.CalendarDay;

public interface SelectDayInterface {
    void onSelectDay(CalendarDay day);
}
