/*
 * Shows one vehicle-type pricing row: a name shown either as a plain text view or as a checkbox, a
 * currency-prefixed amount input and a remove icon, all inflated and bound in initView. User
 * actions leave through DetailVehicleTypeItemListener. Finishing the amount input reports the
 * parsed amount, checking the checkbox reports onChecked, tapping the name text reports one of two
 * callbacks chosen by mState, and the remove icon reports onRemove with this row. Callers set the
 * listener, state, currency and display mode through the setters; each callback is skipped while
 * the listener is null.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class DetailVehicleTypeItemView extends LinearLayout {

    @BindView(R.id.cbPricingVehicle)
    AppCompatCheckBox cbPricingVehicleName;
    @BindView(R.id.tvPricingVehicle)
    AppCompatTextView tvPricingVehicleName;
    @BindView(R.id.tvPricingVehiclePrice)
    InputNumberWithClearIcon tvPricingVehiclePrice;
    @BindView(R.id.iv_remove)
    AppCompatImageView ivRemove;
    @BindView(R.id.pricingVehicleTypeView)
    LinearLayoutCompat pricingVehicleTypeView;

    /**
     * Receiver of the row's events; it stays null until setListener is called.
     */
    private DetailVehicleTypeItemListener mListener;
    /**
     * Only compared with 2 by the name-click handler, and set solely through setState,
     * independently of the state argument given to setPricingVehicleName.
     */
    private int mState;

    public DetailVehicleTypeItemView(Context context) {
        super(context);
        initView(context);
    }


    private void initView(@NonNull Context context) {
        // Inflating with this as root attaches the layout and returns this row, so the bindings
        // resolve against the row itself; this must run before the listeners below are attached,
        // because the bound fields are null until then.
        ButterKnife.bind(this, inflate(context, R.layout.layout_item_pricing_vehicle_type, this));

        tvPricingVehiclePrice.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputDone(String inputValue) {
                // An empty input, once the prefix is removed, reports 0 instead of attempting a
                // parse.
                double amount = 0;
                if (!TextUtils.isEmpty(tvPricingVehiclePrice.getValueNotPrefix())) {
                    amount = CommonUtil.convertStringToDouble(tvPricingVehiclePrice.getValueNotPrefix());
                }

                // The field is rewritten with the formatted amount alone, without the currency
                // string that setPricingVehicleAmount concatenates in front.
                tvPricingVehiclePrice.setText(CommonUtil.double2Str(amount));
                if (mListener != null) {
                    mListener.onAmountUpdate(amount);
                }
            }

            @Override
            public void onTextChanged(String value) {
            }
        });

        cbPricingVehicleName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a change to checked is handled: the checkbox is then disabled so the user
            // cannot uncheck it, and the listener always hears true; a later setCheck(false)
            // reaches this handler but is ignored.
            if (isChecked) {
                cbPricingVehicleName.setEnabled(false);
                if (mListener != null) {
                    mListener.onChecked(true);
                }
            }
        });

        tvPricingVehicleName.setOnClickListener(view -> {
            if (mListener != null) {
                // Routes by mState, not by what setPricingVehicleName last showed: 2 sends
                // onShowVehicleTypes, and any other value, including the default 0, sends
                // onEditVehicle.
                if (mState == 2) {
                    mListener.onShowVehicleTypes();
                } else {
                    mListener.onEditVehicle();
                }
            }
        });
    }

    /**
     * States 2 and 0 both show the name in the text view and hide the checkbox; 0 also strips
     * drawables, forces black text and a small start padding, while 2 leaves the text view's
     * styling as it was. Any other value shows the name on the checkbox instead, which is the only
     * branch whose text getClas can later read back.
     */
    public void setPricingVehicleName(String name, int state) {
        if (state == 2) {
            tvPricingVehicleName.setVisibility(VISIBLE);
            cbPricingVehicleName.setVisibility(GONE);
            tvPricingVehicleName.setText(name);
        } else {
            if (state == 0) {
                tvPricingVehicleName.setVisibility(VISIBLE);
                tvPricingVehicleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvPricingVehicleName.setTextColor(Color.BLACK);
                tvPricingVehicleName.setPadding(getResources().getDimensionPixelOffset(R.dimen.small), 0, 0, 0);
                cbPricingVehicleName.setVisibility(GONE);
                tvPricingVehicleName.setText(name);
            } else {
                tvPricingVehicleName.setVisibility(GONE);
                cbPricingVehicleName.setVisibility(VISIBLE);
                cbPricingVehicleName.setText(name);
            }
        }
    }

    /**
     * The currency string goes directly before the formatted amount, e.g. "$" and 12.5 give "$"
     * followed by double2Str(12.5).
     */
    public void setPricingVehicleAmount(double amount, String currency) {
        tvPricingVehiclePrice.setText(currency + CommonUtil.double2Str(amount));
    }

    public DetailVehicleTypeItemListener getListener() {
        return mListener;
    }

    public void setListener(DetailVehicleTypeItemListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Checking an unchecked box fires the change listener, which disables the box and calls
     * onChecked(true), so set the listener first if that event matters.
     */
    public void setUISingleItem() {
        ivRemove.setVisibility(GONE);
        cbPricingVehicleName.setChecked(true);
    }

    public void setCurrency(String currency) {
        // The hint shows a zero amount behind the currency, e.g. "$" gives "$0.00".
        tvPricingVehiclePrice.setPrefix(currency);
        tvPricingVehiclePrice.setHint(currency + "0.00");
    }

    /**
     * Mode 0 shows the remove icon and a plain black checkbox with no start margin; every other
     * mode hides the remove icon, indents the row and adds the circle selector drawable. Mode 1
     * then uses a selector colour and mode 2 a fixed blue, while other non-zero modes keep the
     * current text colour.
     */
    public void setUIEditMode(int mode) {
        if (mode == 0) {
            // The cast requires pricingVehicleTypeView to sit in a LinearLayout; the params are
            // set again so the changed margin triggers a new layout.
            LinearLayout.LayoutParams layoutParams = (LayoutParams) pricingVehicleTypeView.getLayoutParams();
            layoutParams.setMarginStart(0);
            pricingVehicleTypeView.setLayoutParams(layoutParams);
            cbPricingVehicleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            cbPricingVehicleName.setTextColor(getContext().getColor(R.color.black));
            ivRemove.setVisibility(VISIBLE);
        } else {
            ivRemove.setVisibility(GONE);
            LinearLayout.LayoutParams layoutParams = (LayoutParams) pricingVehicleTypeView.getLayoutParams();
            layoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.small_13dp));
            pricingVehicleTypeView.setLayoutParams(layoutParams);
            cbPricingVehicleName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_vehicle_type_selector,
                    0, 0, 0);
            if (mode == 1) {
                cbPricingVehicleName.setTextColor(getContext().getColorStateList(R.color
                        .text_color_grey_black_selected));
            } else if (mode == 2) {
                cbPricingVehicleName.setTextColor(getContext().getColor(R.color.base_blue));
            }

        }
    }

    @OnClick(R.id.iv_remove)
    public void onClick(View view) {
        if (mListener != null) {
            mListener.onRemove(this);
        }
    }

    /**
     * Reads the checkbox text, which holds the name only after setPricingVehicleName took its
     * checkbox branch.
     */
    public String getClas() {
        return cbPricingVehicleName.getText().toString();
    }

    /**
     * A checked box is disabled and an unchecked one re-enabled, matching the lock applied when
     * the user checks it; checking here also notifies onChecked(true) if the state actually
     * changed.
     */
    public void setCheck(boolean checked) {
        cbPricingVehicleName.setChecked(checked);
        cbPricingVehicleName.setEnabled(!checked);
    }

    public void setState(int mState) {
        this.mState = mState;
    }

    public interface DetailVehicleTypeItemListener {
        void onAmountUpdate(double amount);

        void onChecked(boolean isChecked);

        void onRemove(View pricingVehicleTypeView);

        void onShowVehicleTypes();

        void onEditVehicle();
    }
}
