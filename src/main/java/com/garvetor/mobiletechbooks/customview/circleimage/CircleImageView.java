/*
 * Shows the image center-cropped and clipped to an oval outline, then strokes a circular border on
 * top when a border width is set. Border colour, the overlay flag and the width come from
 * styleable indexes 0, 1 and 2, with defaults of white, false and 0.
 */
package com.garvetor.mobiletechbooks.customview.circleimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvetor.mobiletechbooks.R;

/**
 * Round avatar: the image is clipped to a circle, with an optional border drawn over it (or
 * around it when the border does not overlay the image).
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth;
    private boolean mBorderOverlay;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int borderColor = 0xFFFFFFFF;
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0);
            try {
                borderColor = a.getColor(0, borderColor);
                mBorderOverlay = a.getBoolean(1, false);
                mBorderWidth = a.getDimensionPixelSize(2, 0);
            } finally {
                a.recycle();
            }
        }
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without overlay, the image is shrunk about the centre so the ring does not cover it: a
        // 100px view with a 5px border scales by 1 - 10/100 = 0.9, leaving 5px on each side.
        if (!mBorderOverlay && mBorderWidth > 0) {
            canvas.save();
            // Math.max(1, ...) keeps the division defined while the view still has zero size.
            float scale = 1f - 2f * mBorderWidth / Math.max(1, Math.min(getWidth(), getHeight()));
            canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
        if (mBorderWidth > 0) {
            // A stroke is centred on its path, so a radius of (size - width) / 2 keeps the whole
            // ring inside the view: size 100 and width 5 give radius 47.5, with the outer edge at
            // 50.
            float radius = (Math.min(getWidth(), getHeight()) - mBorderWidth) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mBorderPaint);
        }
    }
}
