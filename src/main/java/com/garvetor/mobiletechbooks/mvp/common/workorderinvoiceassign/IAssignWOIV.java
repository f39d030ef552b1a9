/*
 * Gives the recycler-list listener for AssignWOIV items its own name by extending IBaseRcvListener
 * with that item type, and adds no methods.
 */
package com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.AssignWOIV;

public interface IAssignWOIV extends IBaseRcvListener<AssignWOIV> {
}
