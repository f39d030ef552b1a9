/*
 * Lets the alert list ask its presenter to delete an alert and hear back.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;

/**
 * The list of an event's alerts and its presenter.
 */
public interface SchedulingAlertContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
        void deleteReminderSuccess(SchedulingReminderItem reminderItem);

        /**
         * Reports a failed delete with a message to show.
         */
        void requestFail(String message);
    }
}
