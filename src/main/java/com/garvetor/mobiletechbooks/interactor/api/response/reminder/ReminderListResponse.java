/*
 * Holds the reminders that Gson reads from the "reminders" key of a response, alongside whatever
 * BaseResponse carries; the list is null when that key is absent.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.reminder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.reminder.Reminder;

import java.util.List;

public class ReminderListResponse extends BaseResponse{

    @SerializedName("reminders")
    @Expose
    private List<Reminder> reminderList;

    public List<Reminder> getReminderList() {
        return reminderList;
    }

}
