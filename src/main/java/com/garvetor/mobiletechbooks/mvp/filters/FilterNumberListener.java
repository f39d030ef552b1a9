package com.garvetor.mobiletechbooks.mvp.filters;

/**
 * Lets the filter tab fragments report to {@link FilterFragment} when a selection
 * is added or removed, per {@link com.garvetor.mobiletechbooks.mvp.filters.FilterType}.
 */
public interface FilterNumberListener {
    /**
     * increase is true when a selection is added and false when one is removed.
     */
    void onAddCountFilter(boolean increase, FilterType filterType);
}
