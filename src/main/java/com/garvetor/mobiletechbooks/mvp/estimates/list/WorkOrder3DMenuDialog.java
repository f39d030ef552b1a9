package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.os.Bundle;

import com.garvetor.mobiletechbooks.model.BaseESTWOIV;

/**
 * The work order list's popup menu. It is the shared estimate/work-order/invoice menu, whose work
 * order layout shows VIN, stock and assignees with the invoice and delete actions.
 */
public class WorkOrder3DMenuDialog extends ESTWOIV3DMenuDialog {

    public static WorkOrder3DMenuDialog newInstance(BaseESTWOIV workOrder, int permission) {
        Bundle args = new Bundle();
        args.putSerializable("ext_est", workOrder);
        args.putInt("ext_permission", permission);
        WorkOrder3DMenuDialog dialog = new WorkOrder3DMenuDialog();
        dialog.setArguments(args);
        return dialog;
    }
}
