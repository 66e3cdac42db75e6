/*
 * Pairs a PersianDate with a boolean flag that buildMonth sets only for today's date and toDayItem
 * sets to false.
 */
package persian;

public class CalendarDay {
    private boolean holiday;
    private PersianDate date;

    public PersianDate getDate() {
        return this.date;
    }

    public boolean isHoliday() {
        return this.holiday;
    }

    public void setDate(PersianDate date) {
        this.date = date;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }
}
