package com.garvetor.mobiletechbooks.customview.tabbar;

/**
 * EstimateHeaderSelectorView calls this only when the selected tab's custom view is an
 * AppCompatTextView.
 */
public interface OnEstimateHeaderSelectorListener {
    /**
     * estimates: TRUE for the open tab, FALSE for the closed tab
     * work orders: FALSE for assigned to me, TRUE for unassigned
     * null for any other tab
     */
    void onSelectType(Boolean type);
}
