/*
 * Deserialization target for a JSON body whose "reminders" array maps to a list of
 * SchedulingReminderItem; a missing key leaves the list null.
 */
package com.garvetor.mobiletechbooks.model.scheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchedulingReminderResponse {
    @SerializedName("reminders")
    @Expose
    private List<SchedulingReminderItem> reminders;

    public List<SchedulingReminderItem> getReminders() {
        return reminders;
    }

    public void setReminders(List<SchedulingReminderItem> reminders) {
        this.reminders = reminders;
    }
}
