package com.garvetor.mobiletechbooks.customview.datetime;

import java.util.Date;

/**
 * Hears a CalendarView: a day tapped, the arrows (with whether the month shown changed, so the
 * host can reload that month's event marks) and a tap on the title.
 */
public interface OnCalendarListener {
    void onDayClick(Date date);

    void onRightButtonClick(boolean isMonthChanged);

    void onLeftButtonClick(boolean isMonthChanged);

    void onCollapseExpandClick(boolean isExpanded);
}
