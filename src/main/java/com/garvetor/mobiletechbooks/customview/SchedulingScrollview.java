package com.garvetor.mobiletechbooks.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view of the event form. While a time wheel inside it is being dragged, the form is
 * locked so the drag turns the wheel instead of scrolling the page.
 */
public class SchedulingScrollview extends NestedScrollView {
    private boolean isLockActionMove;

    public SchedulingScrollview(Context context) {
        super(context);
    }

    public SchedulingScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void lockActionMove(boolean lock) {
        this.isLockActionMove = lock;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isLockActionMove && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isLockActionMove && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
