/*
 * Lays out a horizontal list whose cells shrink and fade with their distance from the center, and
 * reports the centered cell when scrolling stops. After each layout and each horizontal scroll it
 * rescales every child, so a child's scale measures how near it is to the center. The scroll-stop
 * handler then picks the child with the largest scale. Smooth scrolls line up the target's center
 * with the list's center.
 */
package com.garvetor.mobiletechbooks.mvp.common.pickers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class PickerLayoutManager extends LinearLayoutManager {


    private onScrollStopListener onScrollStopListener;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleDownView();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A vertical manager does not scroll at all; returning 0 tells RecyclerView that nothing
        // moved.
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            scaleDownView();
            return scrolled;
        } else {
            return 0;
        }

    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext()) {

            // Returns the time in milliseconds to scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 480 dpi one pixel takes about 0.1 ms, so a 1000px scroll takes about 104 ms.
                return 50f / displayMetrics.densityDpi;
            }

        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


    public interface onScrollStopListener {
        void selectedView(@NonNull View view, int pos);
    }


    public void setOnScrollStopListener(onScrollStopListener onScrollStopListener) {
        this.onScrollStopListener = onScrollStopListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        // Also reports on any other state change while the first item is fully visible, so
        // reaching the start of the list yields a selection.
        if (state == RecyclerView.SCROLL_STATE_IDLE || findFirstCompletelyVisibleItemPosition() == 0) {
            if (onScrollStopListener != null) {

                // the largest child is the one nearest the center
                float maxScale = 0f;
                // Ties keep the earliest child; with no children, index 0 gives null and nothing
                // is reported.
                int maxScalePosition = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    if (maxScale < Objects.requireNonNull(getChildAt(i)).getScaleY()) {
                        maxScale = Objects.requireNonNull(getChildAt(i)).getScaleY();
                        maxScalePosition = i;
                    }
                }

                View child = getChildAt(maxScalePosition);
                if (child != null) {
                    // Passes the adapter position, not the child index i.
                    onScrollStopListener.selectedView(child, getPosition(child));
                }
            }
        }

    }

    private void scaleDownView() {
        float mid = getWidth() / 2.0f;
        float d1 = mid * 2.0f;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child != null) {

                float childMid = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.0f;
                // The scale falls linearly from 1 at the center to 0 at one list width away: in a
                // 900px list, a cell centered at 150px is 300px off, giving 1 - 300/900 = 0.67.
                float s = 1f + -1f * Math.min(d1, Math.abs(mid - childMid)) / d1;
                // A zero width gives 0/0, so the resulting NaN is skipped and the child keeps its
                // old scale.
                if (!Float.isNaN(s)) {
                    child.setScaleX(s);
                    child.setScaleY(s);
                    child.setAlpha(s);
                }
            }
        }
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the box center minus the view center: a 0 to 900 box and a view from 600 to
            // 900 give 450 - 750 = -300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
