/*
 * Callback for a calculator that either finishes with one AssignedTo result or goes back.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;

public interface OnCalculatorListener {

    void onDone(AssignedTo model);

    void onBack();
}
