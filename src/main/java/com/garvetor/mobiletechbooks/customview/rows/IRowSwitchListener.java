/*
 * Callback declaring a switch-change notification carrying the switch label and its new on/off
 * state.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import androidx.annotation.NonNull;

public interface IRowSwitchListener {

    void onCheckedChange(@NonNull final String switchLabel, boolean isOn);
}
