/*
 * Pairs the reminder screen with its presenter. The view gets a success callback for listing,
 * creating, updating and deleting reminders and for loading regarding vehicles.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.reminder.Reminder;
import java.util.List;

public interface ReminderContract {

    interface Presenter extends IPresenter {

    }

    interface View extends IView<Presenter> {
        void getReminderListSuccess(List<Reminder> reminderList);

        void createReminderSuccess();

        void updateReminderSuccess();

        void deleteReminderSuccess();

        /**
         * Vehicles arrive as plain strings.
         */
        void getRegardingVehicleSuccess(List<String> vehicles);

        /**
         * Shared failure path, carrying a message.
         */
        void onRequestFail(String message);
    }
}
