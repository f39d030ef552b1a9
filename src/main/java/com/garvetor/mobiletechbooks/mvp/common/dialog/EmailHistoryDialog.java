/*
 * Provides an EstimateDialog variant for email history. newInstance stores the title, body, footer
 * and button-type list in the arguments Bundle under string keys, and layoutID returns
 * dialog_email_history.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog;

import android.os.Bundle;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;

import java.util.ArrayList;

public class EmailHistoryDialog extends EstimateDialog {
    public static EmailHistoryDialog newInstance(String title, String body, String footer, ArrayList<String> listType) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("KEY_LIST_BUTTON_TYPE", listType);
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_BODY", body);
        bundle.putString("KEY_FOOTER", footer);
        EmailHistoryDialog dialog = new EmailHistoryDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Overrides EstimateDialog's layout choice; everything else is inherited unchanged.
     */
    @Override
    protected int layoutID() {
        return R.layout.dialog_email_history;
    }
}
