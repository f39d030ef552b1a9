package com.aigestudio.wheelpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AigeStudio's WheelPicker (not served by any registry): a vertical wheel of data
 * items drawn as text, the selected one in the middle row. Dragging turns it row by row; letting
 * go settles on the nearest row and tells the listener the picker, the item and its position.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * The wheel always shows five rows in this stub, while the library's WheelPicker lets the
     * number of visible rows be set with setVisibleItemCount.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurtainPaint = new Paint();
    private List mData = new ArrayList();
    private int mSelectedPosition;
    private float mScrollY;
    private float mLastY;
    private float mItemHeight;
    private String mMaximumWidthText;
    private boolean isCyclic;
    private boolean hasIndicator;
    private boolean hasCurtain;
    private boolean hasAtmospheric;
    private OnItemSelectedListener mListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF888888);
        mSelectedPaint.set(mPaint);
        mSelectedPaint.setColor(0xFF212121);
        mIndicatorPaint.setColor(0xFFBDBDBD);
        mIndicatorPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mCurtainPaint.setColor(0x22000000);
        mItemHeight = textSize * 2;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public List getData() {
        return mData;
    }

    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        if (mSelectedPosition >= mData.size()) {
            mSelectedPosition = Math.max(0, mData.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mSelectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        mSelectedPosition = Math.max(0, Math.min(mData.size() - 1, position));
        mScrollY = 0;
        invalidate();
    }

    public void setMaximumWidthText(String text) {
        mMaximumWidthText = text;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        hasIndicator = indicator;
        invalidate();
    }

    public void setCurtain(boolean curtain) {
        hasCurtain = curtain;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        hasAtmospheric = atmospheric;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedPaint.setColor(color);
        invalidate();
    }

    /**
     * Position reached after turning the given number of rows from the selected one, or -1 past
     * the ends of a non-cyclic wheel.
     */
    private int positionAt(int rows) {
        int size = mData.size();
        int position = mSelectedPosition + rows;
        if (isCyclic) {
            return ((position % size) + size) % size;
        }
        return position < 0 || position >= size ? -1 : position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String widest = mMaximumWidthText;
        if (widest == null) {
            widest = "";
            for (Object item : mData) {
                String text = String.valueOf(item);
                if (text.length() > widest.length()) {
                    widest = text;
                }
            }
        }
        int width = (int) mPaint.measureText(widest) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        if (hasCurtain) {
            canvas.drawRect(0, centerY - mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mCurtainPaint);
        }
        int baseRow = (int) (mScrollY / mItemHeight);
        float shift = mScrollY % mItemHeight;
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int position = positionAt(baseRow + row);
            if (position < 0) {
                continue;
            }
            float y = centerY + row * mItemHeight - shift;
            boolean selected = Math.abs(y - centerY) < mItemHeight / 2f;
            Paint paint = selected ? mSelectedPaint : mPaint;
            int alpha = paint.getAlpha();
            if (hasAtmospheric && !selected) {
                paint.setAlpha((int) (alpha * Math.max(0.2f, 1f - Math.abs(y - centerY) / centerY)));
            }
            canvas.drawText(String.valueOf(mData.get(position)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2f, paint);
            paint.setAlpha(alpha);
        }
        if (hasIndicator) {
            canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mIndicatorPaint);
            canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mIndicatorPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollY += mLastY - event.getY();
                mLastY = event.getY();
                if (!isCyclic) {
                    mScrollY = Math.max(-mSelectedPosition * mItemHeight,
                            Math.min((mData.size() - 1 - mSelectedPosition) * mItemHeight, mScrollY));
                }
                invalidate();
                return true;
            // Letting go settles straight on the nearest row with no fling in this stub, unlike
            // the library's WheelPicker, which keeps turning with the finger's speed before it
            // settles and tells the listener.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int position = positionAt(Math.round(mScrollY / mItemHeight));
                getParent().requestDisallowInterceptTouchEvent(false);
                select(position < 0 ? mSelectedPosition : position);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Makes the position the selected one and tells the listener, as a finished turn does.
     */
    protected void select(int position) {
        setSelectedItemPosition(position);
        onItemSelected(mSelectedPosition);
        if (mListener != null) {
            mListener.onItemSelected(this, mData.get(mSelectedPosition), mSelectedPosition);
        }
    }

    /**
     * Hook for the date pickers, run before the listener is told.
     */
    protected void onItemSelected(int position) {
    }
}
