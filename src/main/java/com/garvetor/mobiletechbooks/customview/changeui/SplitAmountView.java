/*
 * A picker for splitting an amount into 1/4, 1/3 or 1/2. `setActiveType` works as a toggle. A type
 * different from the current one activates only its own view, and the current type again clears
 * all three. Unless `isSplit` is true, the listener gets the fraction and whether a split is now
 * selected. The static helpers map a type to its fraction and back.
 */
package com.garvetor.mobiletechbooks.customview.changeui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

public class SplitAmountView extends LinearLayout {

    @BindView(R.id.tv_1_4)
    AppCompatTextView tv_1_4;
    @BindView(R.id.tv_1_3)
    AppCompatTextView tv_1_3;
    @BindView(R.id.tv_1_2)
    AppCompatTextView tv_1_2;

    private OnSelectSplitAmountListener mListener;

    // 0 = 1/4, 1 = 1/3, 2 = 1/2, -1 = none
    private int mTypeSplit = -1;

    public interface OnSelectSplitAmountListener {
        void onSelectSplitAmount(double valueSplitAmount, boolean isSplit);
    }

    public SplitAmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
       initView(context);
    }

    private void initView(Context context) {
        ButterKnife.bind(this, inflate(context, R.layout.split_amount_view, this));
        // User taps pass `isSplit` as false, so each tap notifies the listener.
        tv_1_4.setOnClickListener(view -> setActiveType(0, false));
        tv_1_3.setOnClickListener(view -> setActiveType(1, false));
        tv_1_2.setOnClickListener(view -> setActiveType(2, false));
    }

    /**
     * Passing true for `isSplit` changes the views without a callback. For example, with type 1
     * active, `setActiveType(1, false)` clears all three and reports (1/3, false). Passing -1
     * while another type is active also clears all three, but takes the first branch and reports
     * (0, true).
     */
    public void setActiveType(int typeSplit, boolean isSplit){
        if(mTypeSplit != typeSplit) {
            mTypeSplit = typeSplit;
            tv_1_4.setActivated(mTypeSplit == 0);
            tv_1_3.setActivated(mTypeSplit == 1);
            tv_1_2.setActivated(mTypeSplit == 2);
            if (mListener != null && !isSplit) {
                mListener.onSelectSplitAmount(getFixedValueBySplitType(typeSplit), true);
            }
        } else {
            mTypeSplit = -1;
            tv_1_4.setActivated(false);
            tv_1_3.setActivated(false);
            tv_1_2.setActivated(false);
            if (mListener != null && !isSplit) mListener.onSelectSplitAmount(getFixedValueBySplitType(typeSplit), false);
        }
    }

    public int getSplitType() {
        return mTypeSplit;
    }

    public void setOnSelectSplitAmountListener(OnSelectSplitAmountListener l) {
        mListener = l;
    }

    /**
     * Any type outside 0 to 2, including -1, maps to 0.
     */
    public static double getFixedValueBySplitType(int splitType){
        switch (splitType){
            case 0:
                return 0.25;
            case 1:
                return (double)1/3;
            case 2:
                return 0.5;
            default:return 0;
        }
    }

    /**
     * Uses exact double equality, so only the very values returned by `getFixedValueBySplitType`
     * map back to a type. For example, 0.333 returns -1, while `(double) 1/3` returns 1.
     */
    public static int getSplitTypeByValueData(double value){
        if(value == 0.25){
            return 0;
        } else  if(value == (double) 1/3){
            return 1;
        } else  if(value == 0.5){
            return 2;
        }
        return -1;
    }
}
