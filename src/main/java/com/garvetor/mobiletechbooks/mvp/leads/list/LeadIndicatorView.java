/*
 * Draws a centred row of circles, one per ViewPager2 page, black for the selected page and gray
 * for the others. setViewPager takes the count and current page once, then a page callback
 * refreshes both on each selection. onMeasure and onDraw compute the same row width from mCount,
 * mRadius and mGap, so the drawing fits the measured size.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Row of dots under the lead photo pager: one per photo, the current one filled.
 */
public class LeadIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private int mCount;
    private int mCurrent;

    public LeadIndicatorView(Context context) {
        this(context, null);
    }

    public LeadIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp turned into pixels: at density 2 the radius is 8 px and the gap 16 px.
        mRadius = 4 * density;
        mGap = 8 * density;
    }

    /** Follows the pager: as many dots as pages, the selected page filled. */
    public void setViewPager(@NonNull ViewPager2 viewPager) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        mCount = adapter == null ? 0 : adapter.getItemCount();
        mCurrent = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RecyclerView.Adapter<?> a = viewPager.getAdapter();
                // The count is read again here, so a change in the adapter's size shows after the
                // next page selection.
                mCount = a == null ? 0 : a.getItemCount();
                mCurrent = position;
                invalidate();
            }
        });
        // Layout is requested because the width depends on the dot count.
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return mCount;
    }

    public int getCurrent() {
        return mCurrent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three dots at radius 8 and gap 16 give 48 + 32 = 80 px plus padding. With no dots, max
        // keeps the gap term at 0.
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap;
        // Starts one radius in from the left edge of the centred row, at the centre of the first
        // circle.
        float x = (getWidth() - total) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? Color.BLACK : Color.GRAY);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
