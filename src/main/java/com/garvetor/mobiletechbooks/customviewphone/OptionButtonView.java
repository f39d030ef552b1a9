package com.garvetor.mobiletechbooks.customviewphone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.ViewLnFilter;

/**
 * Option button view that reuses ViewLnFilter's behaviour with its own layout and can hide the
 * second tab.
 */
public class OptionButtonView extends ViewLnFilter {

    public OptionButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideSecondButton(){
        // GONE removes the second tab from layout, so the remaining views take its space rather
        // than leaving a gap.
        tvTabTwo.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        // Supplies the layout the base class inflates.
        return R.layout.layout_option_button_view;
    }
}
