/*
 * A dialog that shows the email history info layout with a close icon; tapping the icon dismisses
 * it. It needs no arguments and loads no data.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import android.os.Bundle;

import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;

public class EmailHistoryInfoDialog extends BaseDialogFragment {
    public static EmailHistoryInfoDialog newInstance() {
        Bundle args = new Bundle();
        EmailHistoryInfoDialog fragment = new EmailHistoryInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_close_dialog)
    public void onClose() {
        dismiss();
    }

    @Override
    protected int layoutID() {
        return R.layout.dialog_email_history_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
