package com.garvetor.mobiletechbooks.mvp.reminder;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.reminder.Reminder;

import java.util.List;

/**
 * Result callbacks from the reminder presenter. NewReminderFragment shows the onRequestFail
 * message in an information dialog.
 */
public interface ReminderContract$View extends IView<ReminderContract$Presenter> {
    void getReminderListSuccess(List<Reminder> reminderList);

    void createReminderSuccess();

    void updateReminderSuccess();

    void deleteReminderSuccess();

    void getRegardingVehicleSuccess(List<String> vehicles);

    void onRequestFail(String message);
}
