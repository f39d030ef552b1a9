/*
 * Prefix field that moves the caret to the end of its text on the first focus gain after each loss
 * of focus. The flag is reset whenever focus leaves, so every new focus session moves the caret
 * once.
 */
package com.garvetor.mobiletechbooks.customview.editText;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

public class ClientPrefixEditText extends PrefixEditText {

    boolean isFirstClick = true;

    public ClientPrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && isFirstClick) {
            isFirstClick = false;
            if (getText() != null) {
                // Posted 10 ms later so the caret move runs after the current focus handling has
                // returned.
                postDelayed(() -> setSelection(getText().length()), 10);
            }
        }
        if (!focused) {
            isFirstClick = true;
        }
    }
}
