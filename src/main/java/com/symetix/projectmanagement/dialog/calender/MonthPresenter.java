/*
 * Maps a month's list of days onto the 42-cell grid and turns taps on cells back into days.
 * setData and setView must both come before refresh. Cell i shows days[i - w + 1], where w is the
 * first day's weekday, so weekday 1 starts in the first cell. Taps go to one static listener
 * shared by all instances, which each new CalenderPresenter replaces.
 */
package com.symetix.projectmanagement.dialog.calender;

import persian.CalendarDay;
import persian.PersianDate;
import com.symetix.projectmanagement.utils.NumberFormatter;

import java.util.List;

public class MonthPresenter {
    private PersianDate calendar;
    private List days;
    private MonthInterface.MainView view;
    private static OutputSelectDayMonthInterface daySelectListener;

    public static void setDaySelectListener(OutputSelectDayMonthInterface listener) {
        MonthPresenter.daySelectListener = listener;
    }

    private void updateDays() {
        // 42 cells (six weeks); cells before the first day or after the last day are hidden
        int startDay = ((CalendarDay) days.get(0)).getDate().getWeekDay();
        for (int i = 0; i < 42; i++) {
            // Example: w = 3 with 31 days makes cells 2 to 32 visible, with days[0] in cell 2 and
            // days[30] in cell 32.
            if (startDay - 1 <= i && (startDay - 1 + days.size()) > i) {
                view.visibleLayout(i);
                CalendarDay day = (CalendarDay) days.get(i - (startDay) + 1);
                // Fridays get the holiday text colour. The isHoliday flag picks the today-style
                // backgrounds, and a match with the passed date picks the selected variant of
                // either pair.
                if (day.getDate().isFriday()) {
                    view.setTextHoliday(i, NumberFormatter.format(day.getDate().getDay()));
                } else {
                    view.setTextNormal(i, NumberFormatter.format(day.getDate().getDay()));
                }
                if (day.isHoliday()) {
                    if (day.getDate().isSameDate(calendar)) {
                        view.setBackgroundDayTodaySelect(i);
                    } else {
                        view.setBackgroundDayToday(i);
                    }
                } else {
                    if (day.getDate().isSameDate(calendar)) {
                        view.setBackgroundDaySelect(i);
                    } else {
                        view.setBackgroundDayNormal(i);
                    }
                }
            } else {
                view.invisibleLayout(i);
            }

        }
    }

    public void onDayClick(int index) {
        // Uses the same mapping as updateDays: with w = 3, tapping cell 5 reports days[3].
        daySelectListener.onSelectDay(((CalendarDay) this.days.get(index - (((CalendarDay) this.days.get(0)).getDate().getWeekDay()) + 1)));
    }

    public void setData(PersianDate calendar, List days) {
        this.calendar = calendar;
        this.days = days;
    }

    public void setView(MonthInterface.MainView view) {
        this.view = view;
    }


    public void refresh() {
        // the sixth row is only needed when the month runs past the first 35 cells
        if (((CalendarDay) this.days.get(0)).getDate().getWeekDay() - 2 + this.days.size() < 35) {
            this.view.hideRow6();
            this.view.hideDash6();
        } else {
            this.view.showRow6();
            this.view.showDash6();
        }

        updateDays();
    }
}
