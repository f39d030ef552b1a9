/*
 * A small dialog that shows a phone number with Call and Cancel buttons and closes itself a fixed
 * time after it is shown. The number is fixed at construction and set into the text view in
 * onCreate. Call starts the phone action through CommonUtil without closing the dialog, while
 * Cancel closes it.
 */
package com.garvetor.mobiletechbooks.mvp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class PhoneCallConfirmDialog extends Dialog {
    @BindView(R.id.tvPhoneNum)
    AppCompatTextView tvPhoneNum;
    /**
     * Final and set once, so the shown number and the number called are always the same.
     */
    private final String mPhoneNum;

    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that built the dialog.
     */
    private Handler mHandler;

    public PhoneCallConfirmDialog(@NonNull Context context, String phoneNum) {
        super(context);
        mPhoneNum = phoneNum;
        mHandler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setContentView(R.layout.dialog_phone_call_confirm);
        ButterKnife.bind(this);
        tvPhoneNum.setText(mPhoneNum);
    }

    @OnClick({R.id.btnCancel, R.id.btnCall})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCall:
                // Does not dismiss; the dialog stays open until Cancel or the timed task closes
                // it.
                CommonUtil.openCallPhone(getContext(), mPhoneNum);
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    /**
     * One Runnable kept in a field, so every show posts the same task.
     */
    private Runnable mDismissTask = this::dismiss;

    // Closes the dialog automatically two seconds after it is shown
    @Override
    public void show() {
        super.show();
        // The delay is in milliseconds and is counted from this call.
        mHandler.postDelayed(mDismissTask, 2000);
    }
}
