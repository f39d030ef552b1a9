package com.garvetor.mobiletechbooks.mvp.scheduling.calendar;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;

import java.util.List;

/**
 * The calendar (day, month and agenda pages) and its presenter.
 */
public interface CalendarContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
        /** The events of the page being shown. */
        void getEventListSuccess(List<SchedulingEvent> events);

        /** The events of a whole month, for the marks in the calendar header. */
        void getEventListMonthSuccess(List<SchedulingEvent> events);

        void onRequestFail(String message);
    }
}
