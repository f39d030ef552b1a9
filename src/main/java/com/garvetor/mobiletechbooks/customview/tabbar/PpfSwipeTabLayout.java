/*
 * Subclass of SwipeTabLayout whose only change is returning a different layout resource from
 * getSwipeTabLayoutId.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import android.content.Context;
import android.util.AttributeSet;

import com.garvetor.mobiletechbooks.R;

public class PpfSwipeTabLayout extends SwipeTabLayout {

    public PpfSwipeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSwipeTabLayoutId() {
        return R.layout.layout_ppf_swipe_top_tab_bar;
    }
}
