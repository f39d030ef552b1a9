/*
 * Shows four paint pricing options (flat, panel, item, labor) and a total area with an editable
 * amount and a read-only formatted amount. Each option's click handler reports its pricing type to
 * the listener, but only when that option's label is not already selected. This class reads the
 * selected state and never sets it, so whoever handles the callback has to mark the chosen label.
 * setTotal writes a total into both total views, and getTotalForFlat reads the editable one back.
 */
package com.garvetor.mobiletechbooks.customview;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customviewphone.EditTextInputAmount;
import com.garvetor.mobiletechbooks.model.Paint;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

/**
 * <p>
 * Description: Custom view for selecting type of paint pricing
 */
public class PaintPricingSelectionView extends LinearLayout {

    /**
     * Receives the pricing type the user picked; it is called only for an option that is not
     * already selected.
     */
    public interface OnPaintServiceListener {
        void onPaintServiceSelected(Paint.PaintPricingType type);
    }

    @BindView(R.id.tv_paint_flat)
    public TextView tvPaintFlat;

    @BindView(R.id.tv_paint_panel)
    public TextView tvPaintPanel;

    @BindView(R.id.tv_paint_item)
    public TextView tvPaintItem;

    @BindView(R.id.tv_paint_labor)
    public TextView tvPaintLabor;

    @BindView(R.id.llParentTotal)
    @Nullable
    public LinearLayout llParentTotal;

    @BindView(R.id.tvLabelTotal)
    @Nullable
    public TextView tvLabelTotal;

    @BindView(R.id.tvPaintTotal)
    public TextView tvPaintTotal;

    @BindView(R.id.edtPaintTotal)
    public EditTextInputAmount edtPaintTotal;

    @BindView(R.id.rlTotal)
    public RelativeLayout rlTotal;

    @BindView(R.id.tvCurrency)
    public TextView tvCurrency;

    /**
     * Stays null until set; every click handler checks for null before calling it.
     */
    private OnPaintServiceListener mOnPaintServiceListener;

    private String mCurrencyUnit;

    protected PaintPricingSelectionView() {
        super(null);
    }

    @OnClick(R.id.tv_paint_flat)
    public void onSelectFlat() {
        // Tapping the option that is already selected does nothing, so the listener does not get
        // the same type twice in a row.
        if (!this.tvPaintFlat.isSelected()) {
            if (null != this.mOnPaintServiceListener)
                this.mOnPaintServiceListener.onPaintServiceSelected(Paint.PaintPricingType.FLAT);
        }
    }

    @OnClick(R.id.tv_paint_panel)
    public void onSelectPanel() {
        if (!this.tvPaintPanel.isSelected()) {
            if (null != this.mOnPaintServiceListener)
                this.mOnPaintServiceListener.onPaintServiceSelected(Paint.PaintPricingType.PANEL);
        }
    }

    @OnClick(R.id.tv_paint_item)
    public void onSelectItem() {
        if (!this.tvPaintItem.isSelected()) {
            if (null != this.mOnPaintServiceListener)
                this.mOnPaintServiceListener.onPaintServiceSelected(Paint.PaintPricingType.ITEM);
        }
    }

    @OnClick(R.id.tv_paint_labor)
    public void onSelectLabor() {
        if (!this.tvPaintLabor.isSelected()) {
            if (null != this.mOnPaintServiceListener)
                this.mOnPaintServiceListener.onPaintServiceSelected(Paint.PaintPricingType.LABOR);
        }
    }

    public void setOnPaintServiceListener(OnPaintServiceListener listener) {
        this.mOnPaintServiceListener = listener;
    }

    /**
     * Writes the same total twice: plain double2Str text into the edit field, and text formatted
     * with mCurrencyUnit into tvPaintTotal.
     */
    public void setTotal(double total) {
        String data = CommonUtil.double2Str(total);
        edtPaintTotal.setText(data);
        data = CommonUtil.double2Str(total, mCurrencyUnit);
        tvPaintTotal.setText(data);
    }

    /**
     * Returns 0 while the edit field is hidden or empty; otherwise it parses the text, so "12.5"
     * gives 12.5, and text that is not a number makes Double.valueOf throw NumberFormatException.
     */
    public double getTotalForFlat() {
        double total = 0;
        if (this.edtPaintTotal.getVisibility() == VISIBLE) {
            String data = this.edtPaintTotal.getText().toString();
            if (!TextUtils.isEmpty(data)) total = Double.valueOf(data);
        }
        return total;
    }
}
