/*
 * Draws a footer with a payment button and a tech-pay button and forwards their clicks to an
 * OnActionListener. During construction it reads the user's permission from the default
 * SharedPreferences through PreferManager. It disables and restyles the payment button when the
 * permission value is at or below Permission.STANDARD. It hides the payment holder and the divider
 * when permissions are limited. A later call to setPaid sets the visibility of those same two
 * views again, whatever the permission.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Permission;

public class PayFooterActionButtons extends FrameLayout {

    @BindView(R.id.btnPayment)
    AppCompatImageButton btnPayment;

    @BindView(R.id.paidCheck)
    ImageView paidCheck;

    @BindView(R.id.btnTechPay)
    AppCompatImageButton btnTechPay;

    @BindView(R.id.btnPaymentHolder)
    View btnPaymentHolder;

    @BindView(R.id.divider)
    View vDivider;

    private OnActionListener mListener;
    /**
     * Created in initView over the default SharedPreferences and used only during setup.
     */
    private PreferManager mPreferManager;

    public PayFooterActionButtons(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @OnClick(R.id.btnPayment)
    public void onPayment() {
        if (null != mListener) {
            mListener.onPayment();
        }
    }

    @OnClick(R.id.btnTechPay)
    public void onSort() {
        if (null != mListener) {
            mListener.onTechPay();
        }
    }

    private void initView(Context context) {
        mPreferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));

        View v = FrameLayout.inflate(context, R.layout.layout_pay_footer_action_button, this);

        // Fields must be bound before the permission checks below, because those checks change the
        // bound views.
        ButterKnife.bind(this, v);

        int permission = mPreferManager.getPermission();

        // Any stored permission value that is less than or equal to STANDARD disables the button,
        // and the background swap shows it as inactive.
        if (Permission.STANDARD >= permission) {
            btnPayment.setBackgroundResource(R.drawable.bg_gray_with_left_corner);
            btnPayment.setEnabled(false);
        }

        // The holder and the divider are hidden or shown together, so no divider is left over next
        // to an empty gap.
        btnPaymentHolder.setVisibility(mPreferManager.isLimitedPermissions() ? View.GONE : View
                .VISIBLE);
        vDivider.setVisibility(mPreferManager.isLimitedPermissions() ? View.GONE : VISIBLE);
    }

    public void setOnEstFooterListener(OnActionListener listener) {
        this.mListener = listener;
    }

    /**
     * This runs after the permission setup and overwrites it: setPaid(false) shows the payment
     * holder and divider even for limited permissions.
     */
    public void setPaid(boolean isPaid) {
        btnPaymentHolder.setVisibility(isPaid ? GONE : VISIBLE);
        vDivider.setVisibility(isPaid ? GONE : VISIBLE);
    }

    public interface OnActionListener {
        void onPayment();

        void onTechPay();
    }

}
