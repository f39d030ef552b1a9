/*
 * Offers to create an estimate or a work order and reports the choice as two ints through
 * OnCreateDocumentSelectionListener, then dismisses. Skip sends category 1 with type -1, create
 * sends category 2 with the checked radio's type, and close or a tap on rlParent dismisses without
 * reporting. The listener must be set before skip or create is tapped.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;

public class SchedulingCreateDocumentDialog extends BaseDialogFragment {

    @BindView(R.id.rl_parent)
    View rlParent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rad_estimate)
    AppCompatRadioButton radEstimate;
    @BindView(R.id.rad_work_order)
    AppCompatRadioButton radWorkOrder;

    private OnCreateDocumentSelectionListener mListener;

    @Override
    protected int layoutID() {
        return R.layout.dialog_scheduling_create_document;
    }

    @Override
    protected void initData() {

    }

    public static SchedulingCreateDocumentDialog newInstance() {
        return new SchedulingCreateDocumentDialog();
    }

    public void setOnClickListener(OnCreateDocumentSelectionListener listener) {
        mListener = listener;
    }

    @Override
    protected void initListener() {
        rlParent.setOnClickListener(view -> dismiss());
        // The empty listener makes the content consume its taps, so they do not reach an enclosing
        // view's dismiss.
        llContent.setOnClickListener(view -> {

        });
    }

    @OnClick(R.id.btn_skip)
    void onSkipClick() {
        // -1 lies outside the 1 and 2 types that onCreateClick sends.
        mListener.onCreateDocumentSelection(1, -1);
        dismiss();
    }

    /**
     * Only radEstimate is checked, so when neither radio is selected the work order type 2 is
     * sent.
     */
    @OnClick(R.id.btn_create)
    void onCreateClick() {
        // category 2 = create; document type 1 = estimate, 2 = work order
        mListener.onCreateDocumentSelection(2, radEstimate.isChecked() ? 1 : 2);
        dismiss();
    }

    @OnClick(R.id.iv_close_dialog)
    void onCloseClick() {
        dismiss();
    }


    public void showDialog(FragmentManager fm) {

        if (getDialog() == null) {
            show(fm, getClass().getSimpleName());
        } else if (!getDialog().isShowing()) {
            show(fm, getClass().getSimpleName());
        }

    }

    public interface OnCreateDocumentSelectionListener {
        void onCreateDocumentSelection(int category, int typeDocument);
    }
}
