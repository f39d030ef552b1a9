/*
 * An approve/deny toggle in which at most one choice is active. `mType` holds the state: 0 for
 * approve, 1 for deny, -1 for neither. Tapping a row forwards to its radio button. Tapping the
 * radio of the current choice clears it, and tapping the other radio switches to it through
 * `activeView`. After each tap, the listener gets the tapped position (0 or 1) and whether that
 * choice is now active.
 */
package com.garvetor.mobiletechbooks.customview.changeui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

public class ApproveView extends LinearLayout {

    @BindView(R.id.rlApprove)
    RelativeLayout rlApprove;
    @BindView(R.id.rlDeny)
    RelativeLayout rlDeny;
    @BindView(R.id.radApprove)
    RadioButton radApprove;
    @BindView(R.id.radDeny)
    RadioButton radDeny;

    private OnApproveListener mListener;
    /**
     * `mType` has to stay in step with the checked radios; `activeView`, `inactiveView` and both
     * click handlers each set it.
     */
    private int mType = -1;

    public interface OnApproveListener {
        void onApproveListener(int positionView, boolean isApprove);
    }

    public ApproveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        ButterKnife.bind(this, inflate(context, R.layout.layout_approve_view, this));
        radApprove.setOnClickListener(view -> {
            // A radio button does not uncheck itself when tapped while checked, so the explicit
            // `setChecked(false)` is what turns a second tap into a deselect. The deny row needs
            // no change here because `activeView(true)` already cleared it.
            if(mType == 0){
                rlApprove.setActivated(false);
                radApprove.setChecked(false);
                mType = -1;
            }else {
                activeView(true);
            }
            if(mListener != null)
                mListener.onApproveListener(0, mType == -1 ? false : mType == 0);
        });
        rlApprove.setOnClickListener(view -> radApprove.performClick());
        radDeny.setOnClickListener(view -> {
            if(mType == 1){
                rlDeny.setActivated(false);
                radDeny.setChecked(false);
                mType = -1;
            }else {
                activeView(false);
            }
            if(mListener != null)
                mListener.onApproveListener(1, mType == -1 ? false : mType == 1);
        });
        rlDeny.setOnClickListener(view -> radDeny.performClick());
    }

    /**
     * Always leaves exactly one choice active: true selects approve and false selects deny. It
     * does not call the listener.
     */
    public void activeView(boolean isActive) {
        rlApprove.setActivated(isActive);
        radApprove.setChecked(isActive);
        rlDeny.setActivated(!isActive);
        radDeny.setChecked(!isActive);
        mType = !isActive ? 1 : 0;
    }

    public void inactiveView() {
        rlApprove.setActivated(false);
        radApprove.setChecked(false);
        rlDeny.setActivated(false);
        radDeny.setChecked(false);
        mType = -1;
    }

    public int getPaymentType() {
        return mType;
    }

    @Override
    public void setAlpha(float value) {
        rlApprove.setAlpha(value);
        rlDeny.setAlpha(value);
    }

    /**
     * Disabling both the rows and the radios stops taps on either from reaching the click
     * handlers.
     */
    public void enableView(boolean enabled) {
        rlApprove.setEnabled(enabled);
        radApprove.setEnabled(enabled);
        rlDeny.setEnabled(enabled);
        radDeny.setEnabled(enabled);
    }

    public void setOnApproveListener(OnApproveListener mListener) {
        this.mListener = mListener;
    }
}
