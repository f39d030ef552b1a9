/*
 * Two-row picker between credit card (type 0) and offline payment (type 1). Clicking a row stores
 * the type in mType and updates both rows' activated, selected and checked states together through
 * activePayment. It then notifies the listener if one is set. getPaymentType reads the stored type
 * back, and setOnlyShowPaymentOffline hides the card row and forces the offline choice.
 */
package com.garvetor.mobiletechbooks.customview.credit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

public class SelectPaymentTypeView extends LinearLayout {

    @BindView(R.id.rlCreditCard)
    RelativeLayout rlCreditCard;
    @BindView(R.id.rlOfflinePayment)
    RelativeLayout rlOfflinePayment;

    @BindView(R.id.tvCreditCard)
    TextView tvCreditCard;
    @BindView(R.id.tvOfflinePayment)
    TextView tvOfflinePayment;

    @BindView(R.id.radCreditCard)
    RadioButton radCreditCard;
    @BindView(R.id.radOfflinePayment)
    RadioButton radOfflinePayment;

    private OnChangePaymentTypeListener mListener;

    /**
     * Starts at 0, which matches the card row that initView activates.
     */
    private int mType = 0;

    public SelectPaymentTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout inside this LinearLayout. The binding
        // must come next, before any bound field is touched.
        View view = inflater.inflate(R.layout.layout_select_type_payment_view, this);
        ButterKnife.bind(this, view);

        // The initial selection does not call the listener.
        activePayment(true);
        rlCreditCard.setOnClickListener(v -> {
            mType = 0;
            activePayment(true);
            if (mListener != null) {
                mListener.onChangePaymentType(mType);
            }
        });
        rlOfflinePayment.setOnClickListener(v -> activeOfflinePayment());
    }

    /**
     * Each call turns one row on and the other off, so this method alone keeps the two radio
     * buttons opposite.
     */
    private void activePayment(boolean isCreditCard) {
        rlCreditCard.setActivated(isCreditCard);
        tvCreditCard.setSelected(isCreditCard);
        radCreditCard.setChecked(isCreditCard);

        rlOfflinePayment.setActivated(!isCreditCard);
        tvOfflinePayment.setSelected(!isCreditCard);
        radOfflinePayment.setChecked(!isCreditCard);
    }

    private void activeOfflinePayment() {
        mType = 1;

        activePayment(false);
        if (mListener != null) {
            mListener.onChangePaymentType(mType);
        }
    }

    public int getPaymentType() {
        return mType;
    }

    public void setOnChangePaymentTypeListener(OnChangePaymentTypeListener listener) {
        mListener = listener;
    }

    /**
     * The listener hears of the switch only if it was set before this call.
     */
    public void setOnlyShowPaymentOffline() {
        rlCreditCard.setVisibility(GONE);
        activeOfflinePayment();
    }

    public interface OnChangePaymentTypeListener {
        void onChangePaymentType(int type);
    }
}
