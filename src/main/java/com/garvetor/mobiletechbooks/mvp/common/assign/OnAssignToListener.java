/*
 * Callback that receives the list of AssignedTo entries when assignment is finished.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;

import java.util.List;

public interface OnAssignToListener {

    void onDone(List<AssignedTo> list);
}
