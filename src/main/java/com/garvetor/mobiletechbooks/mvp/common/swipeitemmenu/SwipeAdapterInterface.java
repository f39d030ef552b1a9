package com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu;

/**
 * Lets swipe adapters give a different swipe layout ID per position.
 */
public interface SwipeAdapterInterface {
    /**
     * Return SwipeLayout Resource ID.
     *
     * @param position position
     */
    int getSwipeLayoutResourceId(int position);
}
