package com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row that swipes open to the left. The last child is the surface, the first child (when there
 * are two or more) the bottom view with the row's actions, laid at the right edge. Dragging the
 * surface left past half of the bottom view's width opens the row, less closes it.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        /** The bottom view stays still under the surface. */
        LayDown,
        /** The bottom view is pulled in from the right edge with the surface. */
        PullOut
    }

    public enum Status {
        Open, Close, Middle
    }

    /** Told when the row settles open or closed. */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final int mTouchSlop;
    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mSwipeEnabled = true;
    private float mOffset;
    private float mDownX;
    private float mDownY;
    private float mDownOffset;
    private boolean mDragging;
    /** The touch began on an open row's surface: it closes the row (or drags it), going no further. */
    private boolean mClosing;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode showMode) {
        mShowMode = showMode;
        applyOffset();
    }

    public ShowMode getShowMode() {
        return mShowMode;
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        mSwipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        mSwipeListeners.remove(listener);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public Status getOpenStatus() {
        if (mOffset == 0) return Status.Close;
        return mOffset <= -getDragDistance() ? Status.Open : Status.Middle;
    }

    public void open() {
        settle(-getDragDistance());
    }

    public void close() {
        settle(0);
    }

    public void toggle() {
        if (getOpenStatus() == Status.Open) close();
        else open();
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private void settle(float offset) {
        Status before = getOpenStatus();
        mOffset = offset;
        applyOffset();
        Status after = getOpenStatus();
        if (before == after) return;
        for (SwipeListener listener : new ArrayList<>(mSwipeListeners)) {
            if (after == Status.Open) listener.onOpen(this);
            else if (after == Status.Close) listener.onClose(this);
        }
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        if (surface != null) surface.setTranslationX(mOffset);
        View bottom = getBottomView();
        if (bottom != null) {
            bottom.setTranslationX(mShowMode == ShowMode.PullOut ? getDragDistance() + mOffset : 0);
            // a closed row's actions neither show nor take touches under the surface
            bottom.setVisibility(mOffset == 0 ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            // the actions sit at the right edge, under the surface
            int width = bottomView.getMeasuredWidth();
            bottomView.layout(getWidth() - width, bottomView.getTop(), getWidth(), bottomView.getBottom());
        }
        applyOffset();
    }

    /**
     * Follows the drag before any touch listener of the row sees the event, so rows whose
     * taps go to a gesture detector still swipe.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || getDragDistance() == 0) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownOffset = mOffset;
                mDragging = false;
                mClosing = mOffset != 0 && ev.getX() < getWidth() + mOffset;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    mOffset = Math.max(-getDragDistance(), Math.min(0, mDownOffset + dx));
                    applyOffset();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    float current = mOffset;
                    // restore the start so that settling reports the change of state
                    mOffset = mDownOffset;
                    settle(current < -getDragDistance() / 2f ? -getDragDistance() : 0);
                    return true;
                }
                break;
        }
        if (mClosing) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) close();
            return true;
        }
        // the row takes the touch from its first event, so that its touch listener sees the
        // finger lift (a tap) and a drag from anywhere on the row swipes it
        return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
