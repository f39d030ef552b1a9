/*
 * Provides an EstimateDialog variant announcing the email feature. newInstance stores the title,
 * body, footer and button-type list in the arguments Bundle under string keys, and layoutID
 * returns dialog_new_email_feature.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog;

import android.os.Bundle;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;

import java.util.ArrayList;

public class ShowEmailFeatureDialog extends EstimateDialog {

    public static ShowEmailFeatureDialog newInstance(String title, String body, String footer, ArrayList<String> listType) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("KEY_LIST_BUTTON_TYPE", listType);
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_BODY", body);
        bundle.putString("KEY_FOOTER", footer);
        ShowEmailFeatureDialog dialog = new ShowEmailFeatureDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Overrides EstimateDialog's layout choice; all other behaviour, including how the arguments
     * are used, is inherited.
     */
    @Override
    protected int layoutID() {
        return R.layout.dialog_new_email_feature;
    }
}
