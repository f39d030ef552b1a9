/*
 * Draws a vertical picker wheel and turns it by touch. The picked item is derived from the rows
 * scrolled, mTotalScrollY divided by mItemHeight, added to mInitPosition, and wrapped or bounded
 * by canLoop. onTouchEvent changes the scroll distance, onDraw renders the rows around the middle
 * from it, and getSelectedItem reads the item from it. On release the scroll snaps to a whole row
 * and onItemSelect is reported.
 */
package com.garvetor.mobiletechbooks.customview.datetime.loopviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts (hours, minutes, AM/PM). The middle row is the selected item; a drag
 * turns the wheel row by row and, when canLoop is on, the list repeats without end. Letting go
 * settles on the nearest row and reports it.
 */
public class LoopView extends View {
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mDataList = new ArrayList<>();
    private boolean mCanLoop = true;
    /**
     * Number of rows the measured height fits; at least 1.
     */
    private int mDrawItemCount = 5;
    /**
     * Index shown in the middle row when mTotalScrollY is 0.
     */
    private int mInitPosition;
    private static final float LINE_SPACING = 2f;
    private boolean mAlphaGradient;
    /**
     * Row height: twice the larger of the two text sizes.
     */
    private float mItemHeight;
    /**
     * Distance the wheel has been turned from the initial position, in pixels (down is negative).
     */
    private float mTotalScrollY;
    private float mLastY;
    /**
     * Last item reported through onItemScrolling, so each item is reported once while it passes
     * the middle.
     */
    private int mLastScrollingItem = -1;
    @Nullable
    private LoopScrollListener mLoopListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int centerColor = 0xFF212121;
        int outerColor = 0xFF9E9E9E;
        int lineColor = 0xFFBDBDBD;
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        float centerTextSize = textSize;
        if (attrs != null) {
            // Attributes are read by their position in the LoopView styleable, so these indices
            // depend on the order in which the attributes are declared.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoopView, 0, 0);
            try {
                mCanLoop = a.getBoolean(0, mCanLoop);
                mAlphaGradient = a.getBoolean(1, false);
                centerColor = a.getColor(2, centerColor);
                lineColor = a.getColor(4, lineColor);
                mInitPosition = a.getInt(5, 0);
                outerColor = a.getColor(6, outerColor);
                textSize = a.getDimension(7, textSize);
                // The middle-row size defaults to the outer text size just read.
                centerTextSize = a.getDimension(3, textSize);
                mDrawItemCount = Math.max(1, a.getInt(8, mDrawItemCount));
            } finally {
                a.recycle();
            }
        }
        mCenterPaint.setColor(centerColor);
        mOuterPaint.setColor(outerColor);
        mLinePaint.setColor(lineColor);
        mLinePaint.setStrokeWidth(density);
        mCenterPaint.setTextSize(centerTextSize);
        mOuterPaint.setTextSize(textSize);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = Math.max(textSize, centerTextSize) * LINE_SPACING;
    }

    public void setDataList(List<String> dataList) {
        // A null list becomes an empty one. The given list itself is kept, not a copy.
        mDataList = dataList == null ? new ArrayList<>() : dataList;
        // The middle index is brought back into range for the new size; the scroll distance is
        // kept.
        mInitPosition = clamp(mInitPosition);
        requestLayout();
        invalidate();
    }

    public void setLoopListener(@Nullable LoopScrollListener loopListener) {
        mLoopListener = loopListener;
    }

    /**
     * Puts the item at the middle row without telling the listener.
     */
    public void setInitPosition(int position) {
        mInitPosition = clamp(position);
        mTotalScrollY = 0;
        // Set so that the first drag does not report the item already shown as a change.
        mLastScrollingItem = mInitPosition;
        invalidate();
    }

    /**
     * Moves to the item and tells the listener, as if the user had turned the wheel there.
     */
    public void setSelected(int position) {
        setInitPosition(position);
        // Nothing is reported for an empty list.
        if (mLoopListener != null && !mDataList.isEmpty()) {
            mLoopListener.onItemSelect(mInitPosition);
        }
    }

    public int getSelectedItem() {
        // Rounds to the nearest row. For example, with a row height of 64, a scroll of 100 gives
        // round(1.56) = 2 rows; with mInitPosition 11 and 12 looping items, 11 + 2 = 13 wraps to
        // 1.
        return indexAt(Math.round(mTotalScrollY / mItemHeight));
    }

    /**
     * Keeps the selected item and forgets the distance turned so far.
     */
    public void resetTotalScrollY() {
        // The current item becomes the new base, so later scrolling starts counting from 0 again.
        mInitPosition = getSelectedItem();
        mTotalScrollY = 0;
    }

    /**
     * A position on the wheel: past either end it wraps round when the wheel loops (so -1 is the
     * last item), else it stops at the end.
     */
    private int clamp(int position) {
        if (mDataList.isEmpty()) {
            return Math.max(0, position);
        }
        int size = mDataList.size();
        if (mCanLoop) {
            // This double modulo keeps negatives in range: with 12 items, -1 gives ((-1 % 12) +
            // 12) % 12 = 11.
            return ((position % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, position));
    }

    private int indexAt(int offsetRows) {
        int size = mDataList.size();
        if (size == 0) {
            return 0;
        }
        int index = mInitPosition + offsetRows;
        if (mCanLoop) {
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for room for mDrawItemCount rows plus padding; resolveSize still applies the
        // parent's limits.
        int height = (int) (mItemHeight * mDrawItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        // Both the remainder and the cast truncate toward zero, so baseRow * mItemHeight + shift
        // equals mTotalScrollY whether the scroll is positive or negative.
        float shift = mTotalScrollY % mItemHeight;
        int baseRow = (int) (mTotalScrollY / mItemHeight);
        // One row beyond the visible ones on each side keeps the edges filled mid-scroll; 5 rows
        // give rows -3..3, which is 7 texts.
        int half = mDrawItemCount / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int offset = baseRow + row;
            int index = mInitPosition + offset;
            // Without looping, rows past either end are left blank.
            if (!mCanLoop && (index < 0 || index >= mDataList.size())) {
                continue;
            }
            float y = centerY + row * mItemHeight - shift;
            // Only the row within half a row height of the middle uses the middle-row paint.
            boolean center = Math.abs(y - centerY) < mItemHeight / 2f;
            Paint paint = center ? mCenterPaint : mOuterPaint;
            int alpha = paint.getAlpha();
            if (mAlphaGradient && !center) {
                // Rows fade with distance from the middle, never below 20% of the paint's alpha.
                // The alpha is restored afterwards because the paint is shared by every row.
                paint.setAlpha((int) (alpha * Math.max(0.2f, 1f - Math.abs(y - centerY) / centerY)));
            }
            // Shifts the baseline so the text is centred vertically on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(mDataList.get(indexAt(offset)), getWidth() / 2f, baseline, paint);
            paint.setAlpha(alpha);
        }
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops parents such as a scrolling page from taking over the drag; it is allowed
                // again on release.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up (smaller y) increases the scroll and brings later items to
                // the middle.
                mTotalScrollY += mLastY - event.getY();
                mLastY = event.getY();
                if (!mCanLoop) {
                    // Without looping, scrolling stops with item 0 or the last item in the middle
                    // row.
                    float min = -mInitPosition * mItemHeight;
                    float max = (mDataList.size() - 1 - mInitPosition) * mItemHeight;
                    mTotalScrollY = Math.max(min, Math.min(max, mTotalScrollY));
                }
                int item = getSelectedItem();
                if (item != mLastScrollingItem) {
                    mLastScrollingItem = item;
                    if (mLoopListener != null) {
                        mLoopListener.onItemScrolling(item);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest whole row, so the drawn middle row matches the item
                // reported below; a cancelled gesture is also snapped and reported.
                mTotalScrollY = Math.round(mTotalScrollY / mItemHeight) * mItemHeight;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mLoopListener != null) {
                    mLoopListener.onItemSelect(getSelectedItem());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
