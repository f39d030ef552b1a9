/*
 * Callback that asks a reminder list to fetch its data again.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

public interface ReminderReloadListener {
    void onReloadReminder();
}
