/*
 * Identified reminder contract that also exposes the related client id.
 */
package com.garvetor.mobiletechbooks.model.reminder;

import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;

public interface IReminderProperties extends IBaseProperties {
    String getClientId();
}
