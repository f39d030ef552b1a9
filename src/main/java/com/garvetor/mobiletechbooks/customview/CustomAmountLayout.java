/*
 * A FrameLayout that inflates an amount field with a label and keeps the field's text as a
 * formatted number behind a currency prefix. The constructor inflates and binds the child views,
 * turns input off, applies any XML attributes, sets the prefix from the stored client currency
 * unit and starts the field at 0.00. After each keyboard event the value is parsed, written back
 * in CommonUtil's format and passed to the optional OnAmountViewListener. Callers switch editing
 * with enableInputMode and read or write the value through getAmount and setTotal.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

/**
 * Custom view cho số tiền
 */

public class CustomAmountLayout extends FrameLayout {

    /**
     * Receives each amount parsed after a keyboard event; it may stay null, and every call site
     * checks for that.
     */
    @Nullable
    private OnAmountViewListener mOnAmountViewListener;

    @BindView(R.id.tv_label)
    public AppCompatTextView mLabelView;
    @BindView(R.id.edtAmount)
    public PrefixEditText mInputAmount;
    /**
     * Background drawable resource taken from the XML attributes; 0 means none was given, and
     * enableInputMode then falls back to bg_input.
     */
    private int mDrawableBackground = 0;

    public CustomAmountLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        View view = FrameLayout.inflate(context, R.layout.layout_custom_amount, this);
        // Binding must come before any use of mLabelView or mInputAmount, since both stay null
        // until ButterKnife assigns them.
        ButterKnife.bind(this, view);
        // This runs before the attributes are read, so a background given in XML then replaces the
        // transparent one set here while the field stays disabled.
        enableInputMode(false);
        // get custom attributes
        if (attrs != null) {
            Resources.Theme theme = context.getTheme();
            TypedArray styledAttributes = theme.obtainStyledAttributes(attrs, R.styleable.CustomAmountLayout, 0, 0);
            // size number
            int textSize = styledAttributes.getDimensionPixelSize(1, 0);
            if (textSize > 0) {
                mInputAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            // color number
            int colorId = styledAttributes.getResourceId(2, R.color.black);
            mInputAmount.setTextColor(getResources().getColor(colorId));
            // resource background
            mDrawableBackground = styledAttributes.getResourceId(0, 0);
            if (mDrawableBackground > 0) {
                mInputAmount.setBackground(ContextCompat.getDrawable(getContext(), mDrawableBackground));
            }
        }
        PreferManager preferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(getContext()));
        mInputAmount.setPrefix(preferManager.getClientCurrencyUnit(getContext()));
        mInputAmount.setText("0.00");
        // The key argument is not used: on every key event the text is parsed without its prefix,
        // rewritten with CommonUtil.double2Str, and the same double is passed to the listener.
        mInputAmount.setOnKeyboardListener((key) -> {
            String numberFormat = mInputAmount.getValueNotPrefix();
            double amount = CommonUtil.convertStringToDouble(numberFormat);
            mInputAmount.setText(CommonUtil.double2Str(amount));
            if (mOnAmountViewListener != null) {
                mOnAmountViewListener.onAmountSet(amount);
            }
        });
    }

    /**
     * When enabled, the field is editable with the XML background or bg_input. When disabled, it
     * is read-only with a transparent background, its focus is cleared and the soft keyboard is
     * hidden.
     */
    public void enableInputMode(boolean isEnable) {
        if (isEnable) {
            mInputAmount.setEnabled(true);
            if (mDrawableBackground > 0) {
                mInputAmount.setBackground(ContextCompat.getDrawable(getContext(), mDrawableBackground));
            } else {
                mInputAmount.setBackgroundResource(R.drawable.bg_input);
            }
        } else {
            mInputAmount.setEnabled(false);
            mInputAmount.setBackground(new ColorDrawable(Color.TRANSPARENT));
            mInputAmount.clearFocus();
            KeyboardUtil.hideSoftInput(mInputAmount);
        }
    }

    public void setTotal(double total) {
        String numberFormat = CommonUtil.double2Str(total);
        mInputAmount.setText(numberFormat);
    }

    /**
     * Reads the text without the currency prefix and converts it with the same CommonUtil parsing
     * that the keyboard listener uses.
     */
    public double getAmount() {
        String amount = mInputAmount.getValueNotPrefix();
        return CommonUtil.convertStringToDouble(amount);
    }

    public String getCurrency() {
        return mInputAmount.getPrefix();
    }

    /**
     * Replaces the currency unit that initView took from preferences.
     */
    public void setCurrencyUnit(String currencyUnit) {
        mInputAmount.setPrefix(currencyUnit);
    }

    /**
     * Makes the label visible, whatever its initial state in the layout, before setting its text.
     */
    public void setLabel(@StringRes int labelRes) {
        mLabelView.setVisibility(VISIBLE);
        mLabelView.setText(labelRes);
    }

    public void setTextColor(int color) {
        this.mInputAmount.setTextColor(color);
    }

    public void setOnAmountViewListener(@Nullable OnAmountViewListener onAmountViewListener) {
        this.mOnAmountViewListener = onAmountViewListener;
    }

    public interface OnAmountViewListener {

        /**
         * call when (amount) is set
         *
         * @param amount
         */
        void onAmountSet(double amount);
    }
}
