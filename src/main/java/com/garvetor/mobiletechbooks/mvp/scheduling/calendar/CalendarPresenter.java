/*
 * Turns a date and a page type into a [from, to) range, fetches that range's events from
 * CalendarModel on an IO thread and delivers them to the view on the main thread. getEventList
 * feeds the page list and shows a loading indicator; getEventListMonth feeds the header marks
 * without one. Both register their subscriptions with the base presenter and send errors through
 * fail.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.calendar;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the events of the calendar's pages: type 0 the selected day, type 1 its month, type 2
 * (agenda) the month that starts with the selected day.
 */
public class CalendarPresenter extends BaseIPresenter<CalendarModel, CalendarContract.View> implements CalendarContract.Presenter {
    /**
     * getRange treats any value other than 0 and 1 the way it treats the agenda.
     */
    public static final int TYPE_DAY = 0;
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_AGENDA = 2;

    @Inject
    public CalendarPresenter(CalendarModel model) {
        super(model);
    }

    /**
     * Each callback of this view does nothing.
     */
    @Override
    public CalendarContract.View createDummyView() {
        return new CalendarContract.View() {
            @Override
            public void getEventListSuccess(List<SchedulingEvent> events) {
            }

            @Override
            public void getEventListMonthSuccess(List<SchedulingEvent> events) {
            }

            @Override
            public void onRequestFail(String message) {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String apiErrorMessage) {
            }
        };
    }

    /**
     * Loading is shown before subscribing, and both success and any failure other than an expired
     * session hide it.
     */
    public void getEventList(Date date, int type) {
        Date[] range = getRange(date, type);
        getView().showLoading();
        addSubscription(getModel().getEvents(range[0], range[1])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    getView().hideLoading();
                    getView().getEventListSuccess(events);
                }, this::fail));
    }

    /**
     * Always asks for the whole month that holds date, whichever page is showing.
     */
    public void getEventListMonth(Date date) {
        Date[] range = getRange(date, TYPE_MONTH);
        addSubscription(getModel().getEvents(range[0], range[1])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> getView().getEventListMonthSuccess(events), this::fail));
    }

    /** [from, to) of a page: the day, the month holding the day, or a month from the day on. */
    static Date[] getRange(Date date, int type) {
        // Uses the default time zone. For 14 Mar 15:30, type 0 gives 14 Mar 00:00 to 15 Mar 00:00,
        // type 1 gives 1 Mar to 1 Apr, and type 2 gives 14 Mar to 14 Apr.
        Calendar from = Calendar.getInstance();
        // A null date means today.
        from.setTime(date == null ? new Date() : date);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        if (type == TYPE_MONTH) from.set(Calendar.DAY_OF_MONTH, 1);
        Calendar to = (Calendar) from.clone();
        // Adding a month keeps the day when it exists and otherwise clamps to the month's last
        // day, so an agenda from 31 Jan ends at 28 or 29 Feb.
        if (type == TYPE_DAY) to.add(Calendar.DAY_OF_MONTH, 1);
        else to.add(Calendar.MONTH, 1);
        return new Date[]{from.getTime(), to.getTime()};
    }

    private void fail(Throwable throwable) {
        // When isExpiredSession reports true, the loading indicator is left as it is and no
        // failure message is shown.
        if (!isExpiredSession(throwable)) {
            getView().hideLoading();
            getView().onRequestFail(getErrorMessage(throwable));
        }
    }
}
