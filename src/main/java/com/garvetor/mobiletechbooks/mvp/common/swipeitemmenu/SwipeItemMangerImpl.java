/*
 * Tracks which adapter positions are open and which swipe layouts have been seen. bind attaches
 * one PositionListener per layout, stored in the layout's tag under the swipe-layout id. It points
 * the listener at the row's position and opens or closes the layout to match. The listener's
 * onOpen and onClose then update the open set (Multiple) or the single open position (Single).
 * setMode wipes all of this, so it belongs before rows are bound.
 */
package com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the swipe state of an adapter's rows by position, so a recycled row shows the state of
 * the item it now holds. In Single mode opening one row closes the others.
 */
public class SwipeItemMangerImpl {
    private static final int INVALID_POSITION = -1;

    private final SwipeAdapterInterface mSwipeAdapter;
    /**
     * Used only in Multiple mode.
     */
    private final Set<Integer> mOpenPositions = new HashSet<>();
    /**
     * Holds every layout that has received a listener, so the close-all methods can reach it.
     * removeShownLayouts lets a caller drop one.
     */
    private final Set<SwipeLayout> mShownLayouts = new HashSet<>();
    private Attributes.Mode mMode = Attributes.Mode.Single;
    /**
     * Used only in Single mode.
     */
    private int mOpenPosition = INVALID_POSITION;

    public SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapter) {
        this.mSwipeAdapter = swipeAdapter;
    }

    public Attributes.Mode getMode() {
        return mMode;
    }

    public void setMode(Attributes.Mode mode) {
        this.mMode = mode;
        mOpenPositions.clear();
        mShownLayouts.clear();
        mOpenPosition = INVALID_POSITION;
    }

    /**
     * Ties the row's swipe layout to its current position and shows that position's state.
     */
    public void bind(View view, int position) {
        SwipeLayout swipeLayout = view.findViewById(mSwipeAdapter.getSwipeLayoutResourceId(position));
        if (swipeLayout == null) return;
        // A recycled layout already carries its listener in the tag, so a listener is added only
        // on a layout's first bind. Overwriting its position is what keeps recycled rows correct.
        PositionListener listener = (PositionListener) swipeLayout.getTag(mSwipeAdapter.getSwipeLayoutResourceId(position));
        if (listener == null) {
            listener = new PositionListener();
            swipeLayout.addSwipeListener(listener);
            swipeLayout.setTag(mSwipeAdapter.getSwipeLayoutResourceId(position), listener);
            mShownLayouts.add(swipeLayout);
        }
        listener.position = position;
        // A recycled row is reset on every bind. For example, in Single mode with position 3 open,
        // a layout rebound to 7 closes. open() and close() notify listeners only when the layout's
        // state actually changes.
        if (isOpen(position)) {
            swipeLayout.open();
        } else {
            swipeLayout.close();
        }
    }

    public boolean isOpen(int position) {
        return mMode == Attributes.Mode.Multiple ? mOpenPositions.contains(position) : mOpenPosition == position;
    }

    public void closeAllItems() {
        mOpenPositions.clear();
        mOpenPosition = INVALID_POSITION;
        // Positions are cleared first; a layout fires onClose only if it was not already closed.
        for (SwipeLayout layout : new HashSet<>(mShownLayouts)) {
            layout.close();
        }
    }

    /**
     * Closes every tracked layout other than except; the open-position state is left to each
     * layout's onClose.
     */
    public void closeAllExcept(SwipeLayout except) {
        for (SwipeLayout layout : new HashSet<>(mShownLayouts)) {
            if (layout != except) layout.close();
        }
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    private class PositionListener implements SwipeLayout.SwipeListener {
        int position;

        @Override
        public void onOpen(SwipeLayout layout) {
            // Multiple adds the position to the set. Single replaces the recorded position and
            // closes the other layouts.
            if (mMode == Attributes.Mode.Multiple) {
                mOpenPositions.add(position);
            } else {
                mOpenPosition = position;
                closeAllExcept(layout);
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (mMode == Attributes.Mode.Multiple) {
                mOpenPositions.remove(position);
            } else if (mOpenPosition == position) {
                mOpenPosition = INVALID_POSITION;
            }
        }
    }
}
