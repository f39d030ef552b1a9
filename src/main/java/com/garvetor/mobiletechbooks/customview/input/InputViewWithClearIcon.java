/*
 * Input field that shows a clear icon in the right compound drawable slot while it is focused and
 * not empty, and empties the field when that icon is tapped. Text changes and taps refresh the
 * icon, losing focus removes it, and setDisableClearIcon stops refreshes from showing it.
 */
package com.garvetor.mobiletechbooks.customview.input;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;

public class InputViewWithClearIcon extends InputView {

    private boolean disableClearIcon = false;

    public InputViewWithClearIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaddingDrawable();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused) {
            hideClearIcon();
        }
    }

    @Override
    protected void afterTextChanged(String text) {
        // The icon is updated only while focused, so text set from code on an unfocused field
        // shows none.
        super.afterTextChanged(text);
        if (isFocused()) {
            handleClearIcon();
        }
    }

    @Override
    protected void onSingleTapUp(MotionEvent event) {
        // The clear runs first, so the refresh after it sees the emptied text and hides the icon.
        handleTouchActionDown(event.getX());
        handleClearIcon();
    }

    private void setPaddingDrawable() {
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.mini2dp));
    }

    private Drawable getClearIcon() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_assign_clear);
    }

    private void addClearIcon() {
        // Index 2 is the right drawable; it is set only when absent, so repeated calls while
        // typing keep the existing icon.
        if (getCompoundDrawables()[2] == null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, getClearIcon(), null);
        }
    }

    protected void hideClearIcon() {
        if (getCompoundDrawables()[2] != null) {
            // Clears all four compound drawables, not only the right one.
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    public void handleClearIcon() {
        if (disableClearIcon) return;
        if (TextUtils.isEmpty(getText())) {
            hideClearIcon();
        } else {
            addClearIcon();
        }
    }


    protected void handleTouchActionDown(float eventX) {
        // Taps right of width minus paddingRight minus icon width hit the icon. Example: width
        // 400, paddingRight 16, icon 48 gives x > 336. Text is only cleared while focused.
        if (getCompoundDrawables()[2] != null && eventX > (getWidth() - getPaddingRight() - getClearIcon().getIntrinsicWidth())) {
            if (hasFocus()) setText("");
        }
    }

    /**
     * Prevent show icon clear
     */
    public void setDisableClearIcon(boolean disableClearIcon) {
        // Only handleClearIcon checks this flag; an icon already shown stays until focus is lost
        // or hideClearIcon runs.
        this.disableClearIcon = disableClearIcon;
    }
}
