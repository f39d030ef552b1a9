package com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingReminderItem;

/**
 * View side of the alert-detail screen; the presenter reports failures and created reminders here.
 */
public interface SchedulingAlertDetailContract$View extends IView<SchedulingAlertDetailContract$Presenter> {
    void showAPIError(String error);

    void createRemindersSuccess(SchedulingReminderItem schedulingReminderItem);
}
