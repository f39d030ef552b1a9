/*
 * Zooms the image between 1x and 4x with a pinch, and pans it with one finger once it is past 1x.
 * mScale tracks the total zoom and mMatrix the transform. At 1x the matrix is cleared and the view
 * falls back to FIT_CENTER, so zooming back out returns to the fitted picture. Setting a new
 * bitmap resets both.
 */
package com.garvetor.mobiletechbooks.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that zooms with two fingers (1x to 4x) and pans the zoomed image with one.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final PointF mLast = new PointF();
    private final ScaleGestureDetector mScaleDetector;
    private float mScale = MIN_SCALE;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The requested total is clamped and the step worked back from it: at 3.5x a
                // factor of 1.5 asks for 5.25x, which is clamped to 4x, so the applied factor is 4
                // / 3.5 ≈ 1.143.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
                factor = target / mScale;
                // When the zoom starts from 1x, the matrix is seeded with the current fitted image
                // matrix, so scaling begins from what is on screen.
                if (mScale <= MIN_SCALE) {
                    mMatrix.set(getImageMatrix());
                }
                mScale = target;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    private void applyMatrix() {
        if (mScale <= MIN_SCALE) {
            mMatrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(mMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLast.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only while zoomed and not in the middle of a pinch. mLast is updated either
                // way, so a pan that follows a pinch does not jump.
                if (mScale > MIN_SCALE && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX() - mLast.x, event.getY() - mLast.y);
                    applyMatrix();
                }
                mLast.set(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // Consumes every event so the rest of the gesture keeps coming to this view.
        return true;
    }

    @Override
    public void setImageBitmap(android.graphics.Bitmap bm) {
        mScale = MIN_SCALE;
        mMatrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
        super.setImageBitmap(bm);
    }
}
