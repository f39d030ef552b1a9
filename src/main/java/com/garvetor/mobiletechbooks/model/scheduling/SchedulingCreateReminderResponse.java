/*
 * Adds nothing to SchedulingReminderItem, so it maps exactly those fields.
 */
package com.garvetor.mobiletechbooks.model.scheduling;

public class SchedulingCreateReminderResponse extends SchedulingReminderItem{
}
