/*
 * Lets a month page report day taps and fetch its parent's shared event list.
 */
package com.lannovel.calendarcustom.uis.month;

import com.lannovel.calendarcustom.models.DayMonthly;
import com.lannovel.calendarcustom.models.Event;

import java.util.List;

public interface IMonthListener {
    void onDayMonthlyClicked(DayMonthly dayMonthly);
    List<Event> getEventList();
}
