/*
 * Button list holding LEAVE then CANCEL values, in that order, for passing as listButton to the
 * dialog helpers.
 */
package com.garvetor.mobiletechbooks.base;

import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;

import java.util.ArrayList;

class LeaveCancelButtonList extends ArrayList<String>{
	LeaveCancelButtonList(BaseFragment fragment) {
		add(EstimateDialog.TypeButtonDialog.LEAVE.getValue());
		add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
	}
}
