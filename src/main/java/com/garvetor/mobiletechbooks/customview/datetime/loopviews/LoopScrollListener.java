package com.garvetor.mobiletechbooks.customview.datetime.loopviews;

/**
 * Hears a LoopView: the item it settled on, and the item passing the middle while it moves.
 */
public interface LoopScrollListener {
    void onItemSelect(int item);

    default void onItemScrolling(int item) {
    }
}
