/*
 * Draws one circle per adapter page of the attached ViewPager, plus a filled circle over the
 * current page, laid out along the chosen orientation. setViewPager registers the view as
 * page-change listener, and the scroll callbacks store the page and offset that onDraw reads. With
 * no pager or no adapter the count is 0: nothing is drawn, and the measured size is only the
 * padding plus one circle's cross size. Radius defaults to 3dp, the gap to the radius and the
 * stroke to 1dp; layout attributes can override each.
 */
package com.garvetor.mobiletechbooks.customview.circleindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.garvetor.mobiletechbooks.R;

/**
 * A row (or column) of circles, one per page of a ViewPager; the current page's circle is
 * filled. With snap off the fill slides along while a page is dragged.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mOrientation = LinearLayout.HORIZONTAL;
    private float mRadius;
    private float mGap;
    private boolean mCentered = true;
    private boolean mSnap;
    private int mCurrentPage;
    private float mPageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        int fillColor = 0xFF37474F;
        int pageColor = 0x00000000;
        int strokeColor = 0xFF90A4AE;
        float strokeWidth = density;
        // The gap between circles defaults to one radius.
        mGap = mRadius;
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, 0, 0);
            try {
                mOrientation = a.getInt(0, mOrientation);
                Drawable background = a.getDrawable(1);
                if (background != null) {
                    setBackground(background);
                }
                mGap = a.getDimension(2, mGap);
                mCentered = a.getBoolean(3, mCentered);
                fillColor = a.getColor(4, fillColor);
                pageColor = a.getColor(5, pageColor);
                mRadius = a.getDimension(6, mRadius);
                mSnap = a.getBoolean(7, false);
                strokeColor = a.getColor(8, strokeColor);
                strokeWidth = a.getDimension(9, strokeWidth);
            } finally {
                a.recycle();
            }
        }
        mPaintPage.setStyle(Paint.Style.FILL);
        mPaintPage.setColor(pageColor);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(strokeColor);
        mPaintStroke.setStrokeWidth(strokeWidth);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(fillColor);
    }

    public void setRadius(float radius) {
        mRadius = radius;
        requestLayout();
        invalidate();
    }

    public void setViewPager(@NonNull ViewPager viewPager) {
        // Detaches from the previous pager so that pager no longer moves this indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        // Takes the pager's current page at once instead of waiting for the first scroll callback.
        mCurrentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Horizontal, radius 3, gap 3, stroke 1 and 4 pages give along = 4*6 + 3*3 = 33 and across
        // = 6 + 1 = 7, before padding is added.
        float along = count * 2 * mRadius + Math.max(0, count - 1) * mGap;
        float across = 2 * mRadius + mPaintStroke.getStrokeWidth();
        int w = (int) Math.ceil(mOrientation == LinearLayout.HORIZONTAL ? along : across) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(mOrientation == LinearLayout.HORIZONTAL ? across : along) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size within an exact or at-most limit from the parent.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        boolean horizontal = mOrientation == LinearLayout.HORIZONTAL;
        float length = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        float step = 2 * mRadius + mGap;
        float start = (horizontal ? getPaddingLeft() : getPaddingTop()) + mRadius;
        // Centring moves the first centre by half the leftover length: a 100px track holding 33px
        // of circles starts 33.5px further in.
        if (mCentered) {
            start += (length - (count * 2 * mRadius + (count - 1) * mGap)) / 2f;
        }
        // Adding half the stroke width keeps the stroked edge inside the padding on the cross
        // axis.
        float across = (horizontal ? getPaddingTop() : getPaddingLeft()) + mRadius + mPaintStroke.getStrokeWidth() / 2f;
        for (int i = 0; i < count; i++) {
            float along = start + i * step;
            float cx = horizontal ? along : across;
            float cy = horizontal ? across : along;
            // The page colour defaults to fully transparent, so circle fills are skipped unless a
            // colour is set.
            if (mPaintPage.getAlpha() > 0) {
                canvas.drawCircle(cx, cy, mRadius, mPaintPage);
            }
            if (mPaintStroke.getStrokeWidth() > 0) {
                canvas.drawCircle(cx, cy, mRadius, mPaintStroke);
            }
        }
        // Unless snap is on, the fill moves by the drag fraction of a step: page 1 at offset 0.5
        // with step 9 (radius 3, gap 3) puts it at start + 13.5, halfway between circles 1 and 2.
        float fillAlong = start + (mCurrentPage + (mSnap ? 0 : mPageOffset)) * step;
        canvas.drawCircle(horizontal ? fillAlong : across, horizontal ? across : fillAlong, mRadius, mPaintFill);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a drag, position is the page at the left of the visible area, and the offset runs
        // from 0 toward 1 as the next page comes in.
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        // Clears the offset so the fill settles exactly on the chosen circle.
        mPageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
