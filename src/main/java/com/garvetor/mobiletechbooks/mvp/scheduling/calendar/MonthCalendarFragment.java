/*
 * Turns scheduling events into month-grid events for the month containing a given date, and sends
 * day taps back to the parent CalendarFragment. setEvents clamps each event to that month and
 * records one instant per covered day in dateEventsHm (getEventsInRange). It then splits each
 * event into runs of days it has alone and single days it shares with another event
 * (setEventInCalendar), keeps at most five pieces per day and passes them to onAddEvents. Pieces
 * keep the source event's id, so a tap on a one-event day is resolved against mOriginEvents, the
 * copies taken before clamping.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.calendar;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.lannovel.calendarcustom.models.DayMonthly;
import com.lannovel.calendarcustom.models.Event;
import com.lannovel.calendarcustom.uis.month.MonthFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class MonthCalendarFragment extends MonthFragment {
    /**
     * Maps day of month to one-instant clones of every event touching that day in the shown month.
     * getEventsInRange fills it and setEventInCalendar reads it to tell whether a day is shared;
     * it is emptied at the start of each non-empty setEvents.
     */
    private HashMap<Integer, List<SchedulingEvent>>  dateEventsHm = new HashMap<>();
    /**
     * Holds the cloneEvent results for the last non-empty list given to setEvents, taken before
     * setEventInCalendar rewrites start and end times, so an id lookup here gives unclamped times;
     * null until then.
     */
    private List<SchedulingEvent> mOriginEvents;

    public static MonthCalendarFragment newInstance() {
        return new MonthCalendarFragment();
    }

    /**
     * On a new month page, resets the parent's saved month scroll to 0 and asks it to load events
     * for that date; does nothing under any other parent.
     */
    @Override
    protected void pageSelected(Date date) {
        if (getParentFragment() instanceof CalendarFragment) {
            ((CalendarFragment) getParentFragment()).setScrollMonth(0);
            ((CalendarFragment) getParentFragment()).getEvent(date);
        }
    }

    /**
     * Picks the action by how many events the grid shows on the tapped day: none adds an event for
     * the day's code, exactly one opens it, more opens the agenda.
     */
    @Override
    public void onDayMonthlyClicked(DayMonthly dayMonthly) {
        List<Event> dayEvents = dayMonthly.getDayEvents();
        if (dayEvents == null || dayEvents.isEmpty()) {
            if (getParentFragment() instanceof CalendarFragment) {
                if (dayMonthly != null)
                    ((CalendarFragment) getParentFragment()).addEventFromMonthView(dayMonthly.getCode());
            }
        } else {
            if (dayEvents.size() == 1) {
                if(mOriginEvents != null) {
                    // The grid event was built with the source event's id, so this
                    // case-insensitive match finds the original entry; with no match, null is
                    // still passed on.
                    SchedulingEvent schedulingEvent = mOriginEvents.stream().filter(originEvent -> originEvent.get_id().equalsIgnoreCase(dayEvents.get(0).getId())).findFirst().orElse(null);
                    if (getParentFragment() instanceof CalendarFragment) {
                        ((CalendarFragment) getParentFragment()).onClickSchedulingEvent(schedulingEvent);
                    }
                }
            } else {
                // Unlike pageSelected, which resets it to 0, this hands the parent the current
                // child scroll position.
                if (getParentFragment() instanceof CalendarFragment) {
                    ((CalendarFragment) getParentFragment()).goToAgenda(dayMonthly.getCode());
                    ((CalendarFragment) getParentFragment()).setScrollMonth(getScrollPositionChild());
                }
            }
        }
    }

    /**
     * A null or empty list changes nothing, so earlier grid events stay. The passed list is sorted
     * in place and its elements get clamped times. getContext() is used below, so the fragment
     * must be attached.
     */
    public void setEvents(List<SchedulingEvent> events, Date date, int scrollPositionChild) {
        if (events != null && !events.isEmpty()) {
            mOriginEvents = events.stream().map(new Function<SchedulingEvent, SchedulingEvent>() {
                @Override
                public SchedulingEvent apply(SchedulingEvent schedulingEvent) {
                    return schedulingEvent.cloneEvent();
                }
            }).collect(Collectors.toList());
            // Must be emptied before breakEvents, because getEventsInRange appends to whatever
            // lists are already stored.
            dateEventsHm.clear();
            events.sort((date1, date2) -> DateUtils.convertStringUTCToDateFromServer(date1.getStartTime())
                    .compareTo(DateUtils.convertStringUTCToDateFromServer(date2.getStartTime())));
            List<SchedulingEvent> eventsCopy = breakEvents(events, date);
            // A flushed run is appended after the day piece that ended it, so pieces arrive out of
            // order; sorting again makes the five-per-day cap keep the earliest starts.
            eventsCopy.sort((date1, date2) -> DateUtils.convertStringUTCToDateFromServer(date1.getStartTime())
                    .compareTo(DateUtils.convertStringUTCToDateFromServer(date2.getStartTime())));
            HashMap<Integer, List<SchedulingEvent>> groupByDate = new HashMap<>();
            eventsCopy.forEach(schedulingEvent -> {
                Date startDate = DateUtils.convertStringUTCToDateFromServer(schedulingEvent.getStartTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                // Keyed by day of month alone, which is enough because every piece now starts
                // inside the shown month.
                List<SchedulingEvent> schedulingEvents = groupByDate.containsKey(calendar.get(Calendar.DAY_OF_MONTH)) ? groupByDate.get(calendar.get(Calendar.DAY_OF_MONTH)) : null;
                if (schedulingEvents == null)
                    schedulingEvents = new ArrayList<>();
                // Caps each day at five pieces: with seven pieces starting on day 12, the five
                // earliest are kept and the other two never reach the grid.
                if (schedulingEvents.size() < 5) {
                    schedulingEvents.add(schedulingEvent);
                    groupByDate.put(calendar.get(Calendar.DAY_OF_MONTH), schedulingEvents);
                }
            });
            List<SchedulingEvent> groupedEvents = new ArrayList<>();
            groupByDate.forEach((integer, schedulingEvents) -> {
                groupedEvents.addAll(schedulingEvents);
            });
            List<Event> calendarEvents = groupedEvents.stream().map(schedulingEvent -> {
                Date startDate = DateUtils.convertStringUTCToDateFromServer(schedulingEvent.getStartTime());
                Date endDate = DateUtils.convertStringUTCToDateFromServer(schedulingEvent.getEndTime());
                String name = schedulingEvent.getCalendarName();
                if (TextUtils.isEmpty(name)) {
                    name = getContext().getResources().getString(R.string.event_default_name);
                }
                // All pieces of one event share this id, which onDayMonthlyClicked uses to find
                // the original.
                Event event = new Event(schedulingEvent.get_id(), name, startDate, endDate);
                event.setService(schedulingEvent.getServiceInfo(getContext()));
                event.setTechUser(schedulingEvent.getEventUsers());
                return event;
            }).collect(Collectors.toList());
            onAddEvents(calendarEvents);
            setScrollPositionChild(scrollPositionChild);
        }
    }

    /**
     * Verificar si schedulingEvent está en el rango del calendario, sino cortarlo
     */
    private List<SchedulingEvent> breakEvents(List<SchedulingEvent> schedulingEvents, Date date) {
        // Two passes: the first fills dateEventsHm for every event, so the second, splitting each
        // event, also sees days of events later in the list. Null or empty input gives an empty
        // list.
        List<SchedulingEvent> events = new ArrayList<>();
        if (schedulingEvents != null && !schedulingEvents.isEmpty()) {
            schedulingEvents.forEach(schedulingEvent -> {
                Date startdDate = DateUtils.convertStringUTCToDateFromServer(schedulingEvent.getStartTime());
                getEventsInRange(schedulingEvent, date);
            });
            schedulingEvents.forEach(schedulingEvent -> {
                List<SchedulingEvent> pieces = setEventInCalendar(schedulingEvent, date);
                events.addAll(pieces);
            });
        }
        return events;
    }

    /**
     * Returns nothing and leaves the event unchanged; it clamps a local copy of the span to the
     * month of date and adds one clone per covered day. Example: 3rd 10:00 to 5th 12:00 adds
     * clones at 10:00 on days 3, 4 and 5.
     */
    private void getEventsInRange(SchedulingEvent schedulingEvent, Date date) {
        Date startDate = DateUtils.convertStringUTCToDateFromServer(schedulingEvent.getStartTime());
        Date endDate = DateUtils.convertStringUTCToDateFromServer(schedulingEvent.getEndTime());
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.setTime(date);

        // An endpoint whose year or month differs from date's is moved: a start to day 1 at
        // 00:00:00, an end to the month's last day at 23:59:59, taken from getActualMaximum after
        // setTime(date).
        if (startCalendar.get(Calendar.YEAR) != monthCalendar.get(Calendar.YEAR) || (startCalendar.get(Calendar.YEAR) == monthCalendar.get(Calendar.YEAR) && startCalendar.get(Calendar.MONTH) != monthCalendar.get(Calendar.MONTH))) {
            startCalendar.setTime(date);
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.SECOND, 0);
        }
        if (endCalendar.get(Calendar.YEAR) != monthCalendar.get(Calendar.YEAR) || (endCalendar.get(Calendar.YEAR) == monthCalendar.get(Calendar.YEAR) && endCalendar.get(Calendar.MONTH) != monthCalendar.get(Calendar.MONTH))) {
            endCalendar.setTime(date);
            endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);
            endCalendar.set(Calendar.SECOND, 59);
        }
        Calendar calendarTemp = Calendar.getInstance();
        calendarTemp.setTime(startCalendar.getTime());
        // The loop stops on reaching the end's day number without adding it, so the end day is
        // added after the loop.
        if (startCalendar.get(Calendar.DAY_OF_MONTH) != endCalendar.get(Calendar.DAY_OF_MONTH)) {
            while (calendarTemp.get(Calendar.DAY_OF_MONTH) != endCalendar.get(Calendar.DAY_OF_MONTH)) {
                List<SchedulingEvent> schedulingEvents = new ArrayList<>();
                if (dateEventsHm.containsKey(calendarTemp.get(Calendar.DAY_OF_MONTH))) {
                    schedulingEvents = dateEventsHm.get(calendarTemp.get(Calendar.DAY_OF_MONTH));
                }
                schedulingEvents.add(cloneSchedulingEvent(schedulingEvent, calendarTemp));
                dateEventsHm.put(calendarTemp.get(Calendar.DAY_OF_MONTH), schedulingEvents);
                calendarTemp.add(Calendar.DAY_OF_MONTH, 1);
            }
            List<SchedulingEvent> schedulingEvents = new ArrayList<>();
            if (dateEventsHm.containsKey(calendarTemp.get(Calendar.DAY_OF_MONTH))) {
                schedulingEvents = dateEventsHm.get(calendarTemp.get(Calendar.DAY_OF_MONTH));
            }
            schedulingEvents.add(cloneSchedulingEvent(schedulingEvent, calendarTemp));
            dateEventsHm.put(calendarTemp.get(Calendar.DAY_OF_MONTH), schedulingEvents);
        } else { //Agregar en el mismo dia del calendario.
            List<SchedulingEvent> schedulingEvents = new ArrayList<>();
            if (dateEventsHm.containsKey(calendarTemp.get(Calendar.DAY_OF_MONTH))) {
                schedulingEvents = dateEventsHm.get(calendarTemp.get(Calendar.DAY_OF_MONTH));
            }
            schedulingEvents.add(cloneSchedulingEvent(schedulingEvent, calendarTemp));
            dateEventsHm.put(calendarTemp.get(Calendar.DAY_OF_MONTH), schedulingEvents);
        }
    }

    /**
     * Clamps like getEventsInRange but writes the times back onto schedulingEvent. Example: A
     * spans days 3 to 6 and B only day 5. Day 3 opens a run, day 4 moves its end to day 4 00:00,
     * day 5 emits its own piece and flushes the run, and day 6 opens a run added at the end. The
     * result is 3 to 4, 5, and 6.
     */
    private List<SchedulingEvent> setEventInCalendar(SchedulingEvent schedulingEvent, Date date) {
        List<SchedulingEvent> events = new ArrayList<>();
        List<SchedulingEvent> tmpEvents = new ArrayList<>();
        Date startDate = DateUtils.convertStringUTCToDateFromServer(schedulingEvent.getStartTime());
        Date endDate = DateUtils.convertStringUTCToDateFromServer(schedulingEvent.getEndTime());
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.setTime(date);
        if (startCalendar.get(Calendar.YEAR) != monthCalendar.get(Calendar.YEAR) || (startCalendar.get(Calendar.YEAR) == monthCalendar.get(Calendar.YEAR) && startCalendar.get(Calendar.MONTH) != monthCalendar.get(Calendar.MONTH))) {
            startCalendar.setTime(date);
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.SECOND, 0);
            schedulingEvent.setStartTime(DateUtils.convertDateToString(startCalendar.getTime()));
        }
        if (endCalendar.get(Calendar.YEAR) != monthCalendar.get(Calendar.YEAR) || (endCalendar.get(Calendar.YEAR) == monthCalendar.get(Calendar.YEAR) && endCalendar.get(Calendar.MONTH) != monthCalendar.get(Calendar.MONTH))) {
            endCalendar.setTime(date);
            endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);
            endCalendar.set(Calendar.SECOND, 59);
            schedulingEvent.setEndTime(DateUtils.convertDateToString(endCalendar.getTime()));
        }
        Calendar calendarTemp = Calendar.getInstance();
        //Add event
        calendarTemp.setTime(startCalendar.getTime());
        if (startCalendar.get(Calendar.DAY_OF_MONTH) != endCalendar.get(Calendar.DAY_OF_MONTH)) {
            // Compares instants, not day numbers, so the end day is included; later days start at
            // midnight, which is never after that day's end.
            while (calendarTemp.getTimeInMillis() <= endCalendar.getTimeInMillis()) {
                SchedulingEvent dayPiece = cloneSchedulingEvent(schedulingEvent, calendarTemp);
                if (dateEventsHm.containsKey(calendarTemp.get(Calendar.DAY_OF_MONTH))) {
                    List<SchedulingEvent> dayEvents = dateEventsHm.get(calendarTemp.get(Calendar.DAY_OF_MONTH));
                    if (dayEvents != null) {
                        // A day is shared only if it holds an entry with a different id; this
                        // event's own entries don't break a run.
                        SchedulingEvent event = dayEvents.stream().filter(dayEvent -> !dayEvent.get_id().equalsIgnoreCase(dayPiece.get_id())).findAny().orElse(null);
                        if (event != null) {
                            // A shared day becomes its own piece and closes the pending run, which
                            // setEvents re-sorts into place.
                            events.add(dayPiece);
                            events.addAll(tmpEvents);
                            tmpEvents.clear();
                        } else {
                            if (tmpEvents.isEmpty()) {
                                tmpEvents.add(dayPiece);
                            } else {
                                // Extends the open run: the start stays on its first day and the
                                // end moves to this cursor time, 00:00 after the first day.
                                SchedulingEvent temp = tmpEvents.get(0);
                                temp.setEndTime(dayPiece.getEndTime());
                            }
                        }
                    } else {
                        events.add(dayPiece);
                        events.addAll(tmpEvents);
                        tmpEvents.clear();
                    }
                } else {
                    if (tmpEvents.isEmpty()) {
                        tmpEvents.add(dayPiece);
                    } else {
                        SchedulingEvent temp = tmpEvents.get(0);
                        temp.setEndTime(dayPiece.getEndTime());
                    }
                }
                calendarTemp.add(Calendar.DAY_OF_MONTH, 1);
                calendarTemp.set(Calendar.HOUR_OF_DAY, 0);
                calendarTemp.set(Calendar.MINUTE, 0);
                calendarTemp.set(Calendar.SECOND, 0);
            }
        } else {
            // A single-day event is kept whole, with any clamped times written above.
            events.add(schedulingEvent);
        }
        // Flushes a run that reached the end without meeting a shared day.
        events.addAll(tmpEvents);
        return events;
    }

    /**
     * Copies only id, name, vehicle, client, services and users, and sets start and end both to
     * calendarTemp's current instant.
     */
    private SchedulingEvent cloneSchedulingEvent(SchedulingEvent schedulingEvent, Calendar calendarTemp) {
        SchedulingEvent clone = new SchedulingEvent();
        clone.set_id(schedulingEvent.get_id());
        clone.setName(schedulingEvent.getName());
        clone.setVehicle(schedulingEvent.getVehicle());
        clone.setClient(schedulingEvent.getClient());
        clone.setStartTime(DateUtils.convertDateToString(calendarTemp.getTime()));
        clone.setEndTime(DateUtils.convertDateToString(calendarTemp.getTime()));
        clone.setServices(schedulingEvent.getServices());
        clone.setUsers(schedulingEvent.getUsers());
        return clone;
    }
}
