/*
 * Builds Persian calendar data for 145 months, from 120 months before today's month to 24 after,
 * and splits the same days into seven-slot weeks. Both are stored in static maps keyed by a month
 * or week string and indexed by pager position. calculateAllDataCreateCalender fills the main
 * maps; while it runs, flagCalculating makes the getters rebuild separate emergency copies and
 * return those. Every month is built the same way: dates from day 1, a running day-of-week
 * counter, and a holiday flag for counter 7 or a listed date.
 */
package com.symetix.projectmanagement.data_calender_utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalculateDataCalenderUtils {

    /**
     * Main month map, keyed by getStringForKeyMapMonth of each month's first day; calculation
     * clears and refills it in place, so callers holding it see the new contents.
     */
    private static Map<String, MonthDayEntity> allMonthDayEntity = new HashMap<>();
    /**
     * Pager position to month key; position is i + 24, so 0 is the month 24 ahead of today and 144
     * the month 120 back.
     */
    private static Map<Integer, String> mapPositionToNameMonth = new HashMap<>();
    /**
     * Emergency copies, rebuilt by the getters only while flagCalculating is set.
     */
    private static Map<String, MonthDayEntity> allMonthDayEntityEmergency = new HashMap<>();
    private static Map<Integer, String> mapPositionToNameMonthEmergency = new HashMap<>();

    /**
     * Main week map; a short first week is stored under "FIRST" and every other week under its
     * first day's week key.
     */
    private static Map<String, WeekDayEntity> allWeekDayEntity = new HashMap<>();
    private static Map<Integer, String> mapPositionToNameWeek = new HashMap<>();

    private static Map<String, WeekDayEntity> allWeekDayEntityEmergency = new HashMap<>();
    private static Map<Integer, String> mapPositionToNameWeekEmergency = new HashMap<>();

    /**
     * Next week position and the week still being filled; both carry over between months, so a
     * week that crosses a month boundary is completed by the next month's call.
     */
    private static int positionWeekViewPager = 0;
    private static int positionWeekViewPagerEmergency = 0;
    private static List<DayEntity> dataCurrentWeek = new ArrayList<>();
    private static List<DayEntity> dataCurrentWeekEmergency = new ArrayList<>();

    /**
     * Set during calculateAllDataCreateCalender; it stops a second calculation from starting and
     * switches all four public getters to the emergency maps.
     */
    private static boolean flagCalculating = false;

    public static Map<String, MonthDayEntity> getAllMonthDayEntity() {
        // While the main maps are being refilled, the months are rebuilt into the emergency maps
        // over the same 120 to -24 range; any failure returns a fresh empty map instead.
        if (flagCalculating) {
            try {
                //emergency
                PersianDate persianDateToday = PersianDateUtils.getToday();
                List<PersianDate> holidays = calculateHolidays();
                mapPositionToNameMonthEmergency.clear();
                allMonthDayEntityEmergency.clear();
                for (int i = 120; i > -25; i--) {
                    getDaysEmergencyMonth(i, persianDateToday, holidays);
                }
                return allMonthDayEntityEmergency;
            } catch (Exception e) {
                e.printStackTrace();
                //emergency
                return new HashMap<>();
            }
        } else {
            return allMonthDayEntity;
        }
    }

    public static Map<Integer, String> getMapPositionToNameMonth() {
        // During calculation this returns the emergency map, which only getAllMonthDayEntity
        // fills, so call that first.
        if (flagCalculating) {
            return mapPositionToNameMonthEmergency;
        } else {
            return mapPositionToNameMonth;
        }
    }

    public static Map<Integer, String> getMapPositionToNameWeek() {
        // Likewise the emergency week names are filled only by getAllWeekDayEntity.
        if (flagCalculating) {
            return mapPositionToNameWeekEmergency;
        } else {
            return mapPositionToNameWeek;
        }
    }

    /**
     * Builds one month's days and stores them only in the emergency month maps; called from
     * getAllMonthDayEntity.
     */
    private static void getDaysEmergencyMonth(int i, PersianDate persianDateToday, List<PersianDate> holidays) {
        List<DayEntity> dayEntities = new ArrayList<>();

        // Turns offset i into a 1-based month and year: subtract i from the zero-based current
        // month, carry whole years by integer division, then fix a negative remainder. With today
        // in month 5 of year Y: i = 0 gives month 5 of Y. i = 120 gives -116, year Y - 9,
        // remainder -8, then Y - 10 and month 4, finally month 5 of Y - 10. i = -24 gives 28, year
        // Y + 2, remainder 4, finally month 5 of Y + 2.
        int month = persianDateToday.getMonth() - i - 1;
        int year = persianDateToday.getYear() + (month / 12);
        month = month % 12;
        if (month < 0) {
            year--;
            month += 12;
        }
        month = month + 1;

        PersianDate persian = new PersianDate(year, month, 1);
        CivilDate civil = DateConverter.persianToCivil(persian);
        int dayOfWee = civil.getDayOfWeek();

        // Adds one to the civil day of week and wraps a result above 7 by subtracting 7; the loop
        // advances it per day the same way, and counter 7 marks both a weekly holiday and the end
        // of a week.
        int sh = dayOfWee + 1;
        if (sh > 7) {
            sh = sh - 7;
        }

        try {
            // If the month length or a date throws, the days built so far are kept; with none,
            // dayEntities.get(0) below throws and the caller's catch takes over.
            int day = PersianDateUtils.getLastDayOfMounth(month, year);
            for (int j = 1; j <= day; j++) {
                DayEntity dayEntity = new DayEntity();
                PersianDate persianDate = new PersianDate(year, month, j);

                dayEntity.setPersianDate(persianDate);

                dayEntity.setDayOfWeek(sh);

                if (dayEntity.getDayOfWeek() == 7 || getEventHoliday(persianDate, holidays)) {
                    dayEntity.setHoliday(true);
                } else {
                    dayEntity.setHoliday(false);
                }
                if (persianDate.equals(persianDateToday)) {
                    dayEntity.setToday(true);
                } else {
                    dayEntity.setToday(false);
                }
                dayEntities.add(dayEntity);

                if (++sh > 7) {
                    sh = sh - 7;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // numMonth = i + 24: the oldest month (i = 120) gets 144 and the latest (i = -24) gets 0.
        int numMonth = i + 25 - 1;
        MonthDayEntity monthDayEntity = new MonthDayEntity();
        monthDayEntity.setPosition(numMonth);
        monthDayEntity.setDayEntities(dayEntities);
        //emergency
        allMonthDayEntityEmergency.put(dayEntities.get(0).getPersianDate().getStringForKeyMapMonth(), monthDayEntity);
        //emergency
        mapPositionToNameMonthEmergency.put(numMonth, dayEntities.get(0).getPersianDate().getStringForKeyMapMonth());
    }

    public static Map<String, WeekDayEntity> getAllWeekDayEntity() {
        if (flagCalculating) {
            try {
                //emergency
                dataCurrentWeekEmergency = new ArrayList<>();
                // Week position and the open week are reset so emergency weeks start at position
                // 0, as in the main build.
                positionWeekViewPagerEmergency = 0;
                allWeekDayEntityEmergency.clear();
                mapPositionToNameWeekEmergency.clear();
                PersianDate persianDateToday = PersianDateUtils.getToday();
                List<PersianDate> holidays = calculateHolidays();
                for (int i = 120; i > -25; i--) {
                    getDaysEmergencyWeek(i, persianDateToday, holidays);
                }
                return allWeekDayEntityEmergency;
            } catch (Exception e) {
                e.printStackTrace();
                //emergency
                return new HashMap<>();
            }
        } else {
            return allWeekDayEntity;
        }
    }

    /**
     * Builds one month's days like getDaysEmergencyMonth but feeds them only into the emergency
     * week split; months must arrive oldest first, with the shared emergency week state reset
     * beforehand.
     */
    private static void getDaysEmergencyWeek(int i, PersianDate persianDateToday, List<PersianDate> holidays) {
        List<DayEntity> dayEntities = new ArrayList<>();

        int month = persianDateToday.getMonth() - i - 1;
        int year = persianDateToday.getYear() + (month / 12);
        month = month % 12;
        if (month < 0) {
            year--;
            month += 12;
        }
        month = month + 1;

        PersianDate persian = new PersianDate(year, month, 1);
        CivilDate civil = DateConverter.persianToCivil(persian);
        int dayOfWee = civil.getDayOfWeek();

        int sh = dayOfWee + 1;
        if (sh > 7) {
            sh = sh - 7;
        }

        try {
            int day = PersianDateUtils.getLastDayOfMounth(month, year);
            for (int j = 1; j <= day; j++) {
                DayEntity dayEntity = new DayEntity();
                PersianDate persianDate = new PersianDate(year, month, j);

                dayEntity.setPersianDate(persianDate);

                dayEntity.setDayOfWeek(sh);

                if (dayEntity.getDayOfWeek() == 7 || getEventHoliday(persianDate, holidays)) {
                    dayEntity.setHoliday(true);
                } else {
                    dayEntity.setHoliday(false);
                }
                if (persianDate.equals(persianDateToday)) {
                    dayEntity.setToday(true);
                } else {
                    dayEntity.setToday(false);
                }
                dayEntities.add(dayEntity);

                if (++sh > 7) {
                    sh = sh - 7;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each day is appended to the open week and a day with counter 7 closes it. A short first
        // week is padded with leading nulls to seven slots and stored as "FIRST"; a full first
        // week takes the normal branch. For example, if the oldest month starts on counter 5, days
        // 1 to 3 close the first week after four leading nulls. Later weeks are keyed by their
        // first day, which is never null because only the first week gets leading nulls. On the
        // last month (i = -24), a final day that is not 7 pads the open week with trailing nulls
        // and closes it.
        for (int j = 0; j < dayEntities.size(); j++) {
            DayEntity dayEntity = dayEntities.get(j);
            dataCurrentWeekEmergency.add(dayEntity);
            if (dayEntity.getDayOfWeek() == 7) {
                if (positionWeekViewPagerEmergency == 0 && (dataCurrentWeekEmergency.size() != 7)) {
                    for (int k = dataCurrentWeekEmergency.size(); k < 7; k++) {
                        dataCurrentWeekEmergency.add(0, null);
                    }
                    WeekDayEntity weekDayEntity = new WeekDayEntity();
                    weekDayEntity.setPosition(positionWeekViewPagerEmergency);
                    weekDayEntity.setDayEntities(dataCurrentWeekEmergency);
                    //emergency
                    allWeekDayEntityEmergency.put("FIRST", weekDayEntity);
                    //emergency
                    mapPositionToNameWeekEmergency.put(positionWeekViewPagerEmergency, "FIRST");
                    positionWeekViewPagerEmergency++;
                    dataCurrentWeekEmergency = new ArrayList<>();
                } else {
                    WeekDayEntity weekDayEntity = new WeekDayEntity();
                    weekDayEntity.setPosition(positionWeekViewPagerEmergency);
                    weekDayEntity.setDayEntities(dataCurrentWeekEmergency);
                    //emergency
                    allWeekDayEntityEmergency.put(dataCurrentWeekEmergency.get(0).getPersianDate().getStringForKeyMapWeek(1, persianDateToday), weekDayEntity);
                    //emergency
                    mapPositionToNameWeekEmergency.put(positionWeekViewPagerEmergency, dataCurrentWeekEmergency.get(0).getPersianDate().getStringForKeyMapWeek(1, persianDateToday));
                    positionWeekViewPagerEmergency++;
                    dataCurrentWeekEmergency = new ArrayList<>();
                }
            } else {
                if ((i == -24) && j == dayEntities.size() - 1) {
                    for (int k = dataCurrentWeekEmergency.size(); k < 7; k++) {
                        dataCurrentWeekEmergency.add(null);
                    }
                    WeekDayEntity weekDayEntity = new WeekDayEntity();
                    weekDayEntity.setPosition(positionWeekViewPagerEmergency);
                    weekDayEntity.setDayEntities(dataCurrentWeekEmergency);
                    //emergency
                    allWeekDayEntityEmergency.put(dataCurrentWeekEmergency.get(0).getPersianDate().getStringForKeyMapWeek(1, persianDateToday), weekDayEntity);
                    //emergency
                    mapPositionToNameWeekEmergency.put(positionWeekViewPagerEmergency, dataCurrentWeekEmergency.get(0).getPersianDate().getStringForKeyMapWeek(1, persianDateToday));
                    positionWeekViewPagerEmergency++;
                    dataCurrentWeekEmergency = new ArrayList<>();
                }
            }
        }
    }

    /**
     * Rebuilds all main maps from 120 months back to 24 ahead, oldest first, because weeks spill
     * from one month into the next. Returns at once if a calculation is already running. On any
     * exception all four main maps are cleared, so readers get empty maps rather than a partial
     * set; the flag is cleared in both cases.
     */
    public static void calculateAllDataCreateCalender() {
        if (flagCalculating) {
            return;
        }
        try {
            flagCalculating = true;
            // Week state must be reset before the loop, since getDays appends to whatever week is
            // open.
            positionWeekViewPager = 0;
            dataCurrentWeek = new ArrayList<>();
            allMonthDayEntity.clear();
            mapPositionToNameMonth.clear();
            allWeekDayEntity.clear();
            mapPositionToNameWeek.clear();
            PersianDate persianDateToday = PersianDateUtils.getToday();
            List<PersianDate> holidays = calculateHolidays();
            for (int i = 120; i > -25; i--) {
                getDays(i, persianDateToday, holidays);
            }
        } catch (Exception e) {
            e.printStackTrace();
            allMonthDayEntity.clear();
            mapPositionToNameMonth.clear();
            allWeekDayEntity.clear();
            mapPositionToNameWeek.clear();
        }
        flagCalculating = false;
    }

    /**
     * Builds fixed holiday dates, each with year -1 and a month and day; getEventHoliday matches a
     * day only when PersianDate.equals accepts it against one of these.
     */
    private static List<PersianDate> calculateHolidays() {
        //create list holiday
        List<PersianDate> holidays = new ArrayList<>();
        holidays.add(new PersianDate(-1, 1, 1));
        holidays.add(new PersianDate(-1, 1, 2));
        holidays.add(new PersianDate(-1, 1, 3));
        holidays.add(new PersianDate(-1, 1, 4));
        holidays.add(new PersianDate(-1, 1, 12));
        holidays.add(new PersianDate(-1, 1, 13));
        holidays.add(new PersianDate(-1, 3, 14));
        holidays.add(new PersianDate(-1, 3, 15));
        holidays.add(new PersianDate(-1, 11, 22));
        holidays.add(new PersianDate(-1, 12, 29));
        //end create list holiday
        return holidays;
    }

    /**
     * Builds one month into the main month map and feeds its days into the main week split, doing
     * in one pass what getDaysEmergencyMonth and getDaysEmergencyWeek do separately.
     */
    private static void getDays(int i, PersianDate persianDateToday, List<PersianDate> holidays) {
        List<DayEntity> dayEntities = new ArrayList<>();

        // Same offset-to-month math as getDaysEmergencyMonth.
        int month = persianDateToday.getMonth() - i - 1;
        int year = persianDateToday.getYear() + (month / 12);
        month = month % 12;
        if (month < 0) {
            year--;
            month += 12;
        }
        month = month + 1;

        PersianDate persian = new PersianDate(year, month, 1);
        CivilDate civil = DateConverter.persianToCivil(persian);
        int dayOfWee = civil.getDayOfWeek();

        int sh = dayOfWee + 1;
        if (sh > 7) {
            sh = sh - 7;
        }

        try {
            int day = PersianDateUtils.getLastDayOfMounth(month, year);
            for (int j = 1; j <= day; j++) {
                DayEntity dayEntity = new DayEntity();
                PersianDate persianDate = new PersianDate(year, month, j);

                dayEntity.setPersianDate(persianDate);

                dayEntity.setDayOfWeek(sh);

                if (dayEntity.getDayOfWeek() == 7 || getEventHoliday(persianDate, holidays)) {
                    dayEntity.setHoliday(true);
                } else {
                    dayEntity.setHoliday(false);
                }
                if (persianDate.equals(persianDateToday)) {
                    dayEntity.setToday(true);
                } else {
                    dayEntity.setToday(false);
                }
                dayEntities.add(dayEntity);

                if (++sh > 7) {
                    sh = sh - 7;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int numMonth = i + 25 - 1;
        MonthDayEntity monthDayEntity = new MonthDayEntity();
        monthDayEntity.setPosition(numMonth);
        monthDayEntity.setDayEntities(dayEntities);
        // The month key comes from the first day, so this needs at least one day; an empty list
        // throws here and calculateAllDataCreateCalender then clears everything.
        allMonthDayEntity.put(dayEntities.get(0).getPersianDate().getStringForKeyMapMonth(), monthDayEntity);
        mapPositionToNameMonth.put(numMonth, dayEntities.get(0).getPersianDate().getStringForKeyMapMonth());


        // Same week splitting as getDaysEmergencyWeek, on the main week maps and counters.
        for (int j = 0; j < dayEntities.size(); j++) {
            DayEntity dayEntity = dayEntities.get(j);
            dataCurrentWeek.add(dayEntity);
            if (dayEntity.getDayOfWeek() == 7) {
                if (positionWeekViewPager == 0 && (dataCurrentWeek.size() != 7)) {
                    for (int k = dataCurrentWeek.size(); k < 7; k++) {
                        dataCurrentWeek.add(0, null);
                    }
                    WeekDayEntity weekDayEntity = new WeekDayEntity();
                    weekDayEntity.setPosition(positionWeekViewPager);
                    weekDayEntity.setDayEntities(dataCurrentWeek);
                    allWeekDayEntity.put("FIRST", weekDayEntity);
                    mapPositionToNameWeek.put(positionWeekViewPager, "FIRST");
                    positionWeekViewPager++;
                    dataCurrentWeek = new ArrayList<>();
                } else {
                    WeekDayEntity weekDayEntity = new WeekDayEntity();
                    weekDayEntity.setPosition(positionWeekViewPager);
                    weekDayEntity.setDayEntities(dataCurrentWeek);
                    allWeekDayEntity.put(dataCurrentWeek.get(0).getPersianDate().getStringForKeyMapWeek(1, persianDateToday), weekDayEntity);
                    mapPositionToNameWeek.put(positionWeekViewPager, dataCurrentWeek.get(0).getPersianDate().getStringForKeyMapWeek(1, persianDateToday));
                    positionWeekViewPager++;
                    dataCurrentWeek = new ArrayList<>();
                }
            } else {
                if ((i == -24) && j == dayEntities.size() - 1) {
                    for (int k = dataCurrentWeek.size(); k < 7; k++) {
                        dataCurrentWeek.add(null);
                    }
                    WeekDayEntity weekDayEntity = new WeekDayEntity();
                    weekDayEntity.setPosition(positionWeekViewPager);
                    weekDayEntity.setDayEntities(dataCurrentWeek);
                    allWeekDayEntity.put(dataCurrentWeek.get(0).getPersianDate().getStringForKeyMapWeek(1, persianDateToday), weekDayEntity);
                    mapPositionToNameWeek.put(positionWeekViewPager, dataCurrentWeek.get(0).getPersianDate().getStringForKeyMapWeek(1, persianDateToday));
                    positionWeekViewPager++;
                    dataCurrentWeek = new ArrayList<>();
                }
            }
        }
    }

    /**
     * Linear scan with equals; returns false for an empty list.
     */
    private static boolean getEventHoliday(PersianDate persianDate, List<PersianDate> holidays) {
        for (PersianDate item : holidays) {
            if (item.equals(persianDate)) {
                return true;
            }
        }
        return false;
    }

}
