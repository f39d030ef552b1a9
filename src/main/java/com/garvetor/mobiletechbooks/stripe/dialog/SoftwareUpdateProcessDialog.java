/*
 * A dialog the user cannot cancel that shows software update progress on a seek bar and a
 * percentage label. It starts at 0, and callers push new values through updateProcess.
 */
package com.garvetor.mobiletechbooks.stripe.dialog;

import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;

public class SoftwareUpdateProcessDialog extends BaseDialogFragment {
    @BindView(R.id.sb_update_status)
    SeekBar sbUpdateStatus;
    @BindView(R.id.tv_completed_percent)
    AppCompatTextView tvCompletedPercent;

    @Override
    protected void initData() {
        updateProcess(0);
        setCancelable(false);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected int layoutID() {
        return R.layout.layout_software_update_dialog;
    }

    public void updateProcess(int percent){
        // The null checks let updateProcess run before the views are bound or after they are
        // cleared; in that case the value is simply dropped.
        if (sbUpdateStatus != null) {
            sbUpdateStatus.setProgress(percent);
        }
        if (tvCompletedPercent != null){
            // A literal percent sign is appended after the formatted string.
            tvCompletedPercent.setText(getString(R.string.completed_percent_format, percent) + "%");
        }
    }
}
