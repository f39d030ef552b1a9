/*
 * Button list holding OK then CANCEL values, in that order, for passing as a dialog's listButton
 * argument.
 */
package com.garvetor.mobiletechbooks.base;

import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;

import java.util.ArrayList;

class OkCancelButtonList extends ArrayList<String>{
	OkCancelButtonList(BaseDialogFragment fragment) {
		add(EstimateDialog.TypeButtonDialog.OK.getValue());
		add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
	}
}
