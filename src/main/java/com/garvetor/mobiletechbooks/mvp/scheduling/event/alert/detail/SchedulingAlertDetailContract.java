/*
 * Pairs the event alert detail screen with its presenter. The view gets either an API error text
 * or the created SchedulingReminderItem.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;

public interface SchedulingAlertDetailContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
        void showAPIError(String error);

        void createRemindersSuccess(SchedulingReminderItem schedulingReminderItem);
    }
}
