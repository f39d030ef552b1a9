package com.lannovel.calendarcustom.models;

import java.util.Date;
import java.util.List;

/**
 * One cell of the month grid (6 rows of 7 days, previous and next month included).
 */
public class DayMonthly {
    private int value;
    private boolean isThisMonth;
    private boolean isToday;
    private Date code;
    private int weekOfYear;
    private List<Event> dayEvents;
    private int indexOnMonthView;

    public DayMonthly(int value, boolean isThisMonth, boolean isToday, Date code, int weekOfYear,
                      List<Event> dayEvents, int indexOnMonthView) {
        this.value = value;
        this.isThisMonth = isThisMonth;
        this.isToday = isToday;
        this.code = code;
        this.weekOfYear = weekOfYear;
        this.dayEvents = dayEvents;
        this.indexOnMonthView = indexOnMonthView;
    }

    /** Day of month shown in the cell. */
    public int getValue() {
        return value;
    }

    public boolean isThisMonth() {
        return isThisMonth;
    }

    public boolean isToday() {
        return isToday;
    }

    /** The cell's date. */
    public Date getCode() {
        return code;
    }

    public int getWeekOfYear() {
        return weekOfYear;
    }

    public List<Event> getDayEvents() {
        return dayEvents;
    }

    public void setDayEvents(List<Event> dayEvents) {
        this.dayEvents = dayEvents;
    }

    /** Position 0 to 41 in the grid. */
    public int getIndexOnMonthView() {
        return indexOnMonthView;
    }
}
