/*
 * Builds VISIBLE_ITEMS rows around mCurrentItem from the adapter and rebuilds them whenever the
 * index, the adapter or its data changes. Once a touch moves a quarter row, the wheel takes it
 * from the rows. onTouchEvent then adds each move to mScrollOffset and turns whole rows into index
 * steps, and release rounds what is left. The row height, read from the first row after layout,
 * drives that math. It also drives dispatchDraw, which paints fades over the two outer rows at
 * each end and the foreground over the middle row.
 */
package com.garvetor.mobiletechbooks.customview.wheel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.customview.wheel.widget.adapters.WheelViewAdapter;


/**
 * A vertical wheel of adapter rows with the current item in the middle row. Dragging turns it
 * row by row, letting go settles on the nearest row, and a tap on a row makes it current.
 */
public class WheelView extends LinearLayout {
    /**
     * rebuild makes 2*(VISIBLE_ITEMS/2)+1 rows, which equals this value only when it is odd.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter mViewAdapter;
    private int mCurrentItem;
    private int mItemHeight;
    /**
     * Drag distance in pixels not yet turned into whole rows; it is positive when the finger has
     * moved up.
     */
    private float mScrollOffset;
    private float mDownY;
    private float mLastY;
    private boolean isDragging;
    private Drawable mForeground;
    private GradientDrawable mTopShadow;
    private GradientDrawable mBottomShadow;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        setShadowColor(0xFF111111, 0x00AAAAAA, 0x00AAAAAA);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Unregistering first stops the old adapter's data changes from rebuilding this wheel.
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mDataObserver);
        }
        rebuild();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamps into range: with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        mCurrentItem = index;
        // Any partial drag is dropped here; setCurrentItemKeepingOffset restores it during a drag.
        mScrollOffset = 0;
        rebuild();
    }

    public void setWheelBackground(@DrawableRes int resource) {
        setBackgroundResource(resource);
    }

    public void setWheelForeground(@DrawableRes int resource) {
        mForeground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    /**
     * Colours of the fades over the top and bottom rows (from the edge towards the middle).
     */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = {start, middle, end};
        mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    /**
     * Lays out VISIBLE_ITEMS rows around the current item, empty rows past the ends.
     */
    private void rebuild() {
        removeAllViews();
        if (mViewAdapter == null) {
            return;
        }
        int half = VISIBLE_ITEMS / 2;
        // With current item 0, this visits positions -2 to 2, and the two negative positions get
        // empty rows.
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            // Each rebuild asks the adapter with a null convertView, so no row view is reused.
            View row = i >= 0 && i < mViewAdapter.getItemsCount()
                    ? mViewAdapter.getItem(i, null, this) : mViewAdapter.getEmptyItem(null, this);
            if (row == null) {
                row = new View(getContext());
            }
            final int index = i;
            row.setOnClickListener(v -> {
                // Checked at tap time against the current count, so empty rows and rows past a
                // shrunk list do nothing.
                if (index >= 0 && index < mViewAdapter.getItemsCount()) {
                    setCurrentItem(index);
                }
            });
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            mItemHeight = Math.max(1, getChildAt(0).getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mLastY = ev.getY();
            isDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - mDownY) > mItemHeight / 4f) {
            // Beyond a quarter row from the down point (10 px for 40 px rows), the wheel takes the
            // gesture; onTouchEvent then measures from the mLastY recorded here.
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
            // With nothing to show, the touch is not consumed.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    isDragging = true;
                    // Keeps a parent from taking the gesture once dragging starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScrollOffset += mLastY - event.getY();
                mLastY = event.getY();
                // The cast truncates toward zero: with 40 px rows, 95 gives 2 rows and leaves 15,
                // while -50 gives -1 and leaves -10.
                int rows = (int) (mScrollOffset / Math.max(1, mItemHeight));
                if (rows != 0) {
                    mScrollOffset -= rows * mItemHeight;
                    setCurrentItemKeepingOffset(mCurrentItem + rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds the leftover: with 40 px rows, 25 moves one more item forward and -15
                // moves none.
                if (Math.abs(mScrollOffset) > mItemHeight / 2f) {
                    setCurrentItemKeepingOffset(mCurrentItem + (mScrollOffset > 0 ? 1 : -1));
                }
                mScrollOffset = 0;
                isDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setCurrentItemKeepingOffset(int index) {
        // setCurrentItem zeroes the offset, so saving and restoring it keeps the sub-row
        // remainder.
        float offset = mScrollOffset;
        setCurrentItem(index);
        mScrollOffset = offset;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Before the first layout mItemHeight is 0, so one fifth of the view height is used
        // instead.
        int rowHeight = mItemHeight > 0 ? mItemHeight : getHeight() / VISIBLE_ITEMS;
        if (mTopShadow != null) {
            // Drawn after the children, so the fades lie over the rows.
            mTopShadow.setBounds(0, 0, getWidth(), rowHeight * (VISIBLE_ITEMS / 2));
            mTopShadow.draw(canvas);
            mBottomShadow.setBounds(0, getHeight() - rowHeight * (VISIBLE_ITEMS / 2), getWidth(), getHeight());
            mBottomShadow.draw(canvas);
        }
        if (mForeground != null) {
            int top = (getHeight() - rowHeight) / 2;
            mForeground.setBounds(0, top, getWidth(), top + rowHeight);
            mForeground.draw(canvas);
        }
    }
}
