/*
 * Holds the picker's data: the cached months, a page-to-month-key map, today's date and the
 * optional selected day. The adapter reads the page count and days from it, and the dialog asks it
 * for the start page. Page changes come back through showPage to refresh the header. The
 * constructor also installs the static listener that every MonthPresenter reports taps to.
 */
package com.symetix.projectmanagement.dialog.calender;

import persian.CalendarDay;
import persian.MonthCache;
import persian.MonthData;
import persian.PersianDate;
import persian.PersianDateUtils;
import com.symetix.projectmanagement.utils.NumberFormatter;

import java.util.List;
import java.util.Map;

public class CalenderPresenter {
    private CalenderInterface.MainView view;
    private PersianDate calendar;
    private CalendarDay selectedDay;
    /**
     * dayMap maps a month key to its MonthData; keyIndex maps a page position to that key, so a
     * position resolves to a key and then to days.
     */
    private Map dayMap;
    private Map keyIndex;

    CalenderPresenter(CalenderInterface.MainView view, String selectedDate) {
        this.view = view;
        selectedDay = selectedDate == null ? null : PersianDateUtils.toDayItem(PersianDateUtils.parseDate(selectedDate));
        calendar = PersianDateUtils.today();
        dayMap = MonthCache.getMonths();
        keyIndex = MonthCache.getCurrentMonths();
        MonthPresenter.setDaySelectListener(new OutputSelectDayMonthInterface() {
            @Override
            public void onSelectDay(CalendarDay day) {
                view.selectDay(day);
                view.dismissDialog();
            }
        });
    }

    /**
     * The year is hidden on pages of today's year and shown, formatted, on pages of any other
     * year.
     */
    private void updateHeader(int year, int month) {
        if (year == calendar.getYear()) {
            view.inVisableTextYear();
        } else {
            view.visableTextYear();
            view.setTextYear(NumberFormatter.format(year));
        }
        view.setTextMonth(month);
    }

    public void showPage(int i) {
        // The header takes both month and year from the page's first day.
        int month = ((CalendarDay) ((MonthData) dayMap.get(keyIndex.get(i))).getDays().get(0)).getDate().getMonth();
        int year = ((CalendarDay) ((MonthData) dayMap.get(keyIndex.get(i))).getDays().get(0)).getDate().getYear();
        updateHeader(year, month);
    }

    public int getPageCount() {
        return dayMap.size();
    }

    public List getDays(int position) {
        return ((MonthData) dayMap.get(keyIndex.get(position))).getDays();
    }

    public PersianDate getCalendar() {
        // With no date given, selectedDay is null, so the exception is caught and null is what
        // every MonthFragment receives as its date.
        try {
            return selectedDay.getDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Also fills the header, because the dialog sets this page before its page listener exists.
     */
    public int getCurrentPage() {
        if (selectedDay == null) {
            updateHeader(calendar.getYear(), calendar.getMonth());
            return ((MonthData) dayMap.get(calendar.getMonthKey())).getIndex();
        } else {
            updateHeader(selectedDay.getDate().getYear(), selectedDay.getDate().getMonth());
            return ((MonthData) dayMap.get(selectedDay.getDate().getMonthKey())).getIndex();
        }
    }


}
