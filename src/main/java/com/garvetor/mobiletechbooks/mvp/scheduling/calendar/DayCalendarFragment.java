/*
 * Turns the app's scheduling events into the calendar library's day-view events. setEvents splits
 * the list: all-day events go to the parent CalendarFragment, and timed events are cut to the
 * selected day and drawn through addDayEvents. A copy of the list is kept so that onEventClick can
 * map a tapped day-view event back, by id, to the SchedulingEvent the parent opens. Any parent
 * other than a CalendarFragment gets neither the all-day events nor the clicks.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.calendar;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.lannovel.calendarcustom.DateHelper;
import com.lannovel.calendarcustom.models.Event;
import com.lannovel.calendarcustom.uis.day.DayFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Day page of the calendar: the selected day's timed events on the hour line (cut to the day),
 * its all-day events in the parent's all-day bar. Tapping an event opens it through the parent.
 */
public class DayCalendarFragment extends DayFragment {
    /**
     * Copy of the last list given to setEvents; onEventClick searches it, so it has to match the
     * events currently drawn.
     */
    private List<SchedulingEvent> mEvents = new ArrayList<>();

    public static DayCalendarFragment newInstance() {
        return new DayCalendarFragment();
    }

    /**
     * A null list counts as empty and a null date as today. The day runs from 00:00:00.000 to
     * 23:59:00.000 local time, and each timed event is clamped to it. An event from 22:00 the
     * previous day to 09:30 is drawn 00:00 to 09:30, and one from 20:00 to 02:00 the next day is
     * drawn 20:00 to 23:59.
     */
    public void setEvents(List<SchedulingEvent> events, Date selectedDate) {
        mEvents = events != null ? new ArrayList<>(events) : new ArrayList<>();
        Calendar dayStart = Calendar.getInstance();
        dayStart.setTime(selectedDate != null ? selectedDate : new Date());
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        Calendar dayEnd = (Calendar) dayStart.clone();
        dayEnd.set(Calendar.HOUR_OF_DAY, 23);
        dayEnd.set(Calendar.MINUTE, 59);

        List<SchedulingEvent> allDayEvents = new ArrayList<>();
        List<Event> dayEvents = new ArrayList<>();
        for (SchedulingEvent schedulingEvent : mEvents) {
            if (schedulingEvent.isAllDay()) {
                allDayEvents.add(schedulingEvent);
                continue;
            }
            Date start = DateUtils.convertStringUTCToDateFromServer(schedulingEvent.getStartTime());
            Date end = DateUtils.convertStringUTCToDateFromServer(schedulingEvent.getEndTime());
            if (start.before(dayStart.getTime())) start = dayStart.getTime();
            if (end.after(dayEnd.getTime())) end = dayEnd.getTime();
            String name = schedulingEvent.getCalendarName();
            // An event with an empty calendar name gets the default label so its block still has a
            // title.
            if (TextUtils.isEmpty(name)) name = getString(R.string.event_default_name);
            Event event = new Event(schedulingEvent.get_id(), name, start, end);
            event.setService(schedulingEvent.getServiceInfo(getContext()));
            event.setTechUser(schedulingEvent.getEventUsers());
            dayEvents.add(event);
        }
        if (getParentFragment() instanceof CalendarFragment) {
            ((CalendarFragment) getParentFragment()).setAllDayEvent(allDayEvents);
        }
        addDayEvents(dayEvents);
        showTimeLine(DateHelper.isToday(dayStart));
    }

    @Override
    protected void onEventClick(Event event) {
        // Ids match case-insensitively and the first match wins; a tapped event with a null id
        // opens nothing.
        if (event == null || !(getParentFragment() instanceof CalendarFragment)) return;
        for (SchedulingEvent schedulingEvent : mEvents) {
            if (event.getId() != null && event.getId().equalsIgnoreCase(schedulingEvent.get_id())) {
                ((CalendarFragment) getParentFragment()).onClickSchedulingEvent(schedulingEvent);
                return;
            }
        }
    }
}
