/*
 * Holds one month's CalendarDay list and its position index as MonthCache fills them, where index
 * 238 is the current month.
 */
package persian;

import java.util.List;

public class MonthData {
    private int index;
    private List days;

    public List getDays() {
        return this.days;
    }

    public int getIndex() {
        return this.index;
    }

    public void setDays(List days) {
        this.days = days;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
