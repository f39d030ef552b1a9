/*
 * Clear-icon field that, when capitalization is enabled, rewrites its text through
 * CommonUtil.capitalizeOnlyFirstLetter each time it loses focus.
 */
package com.garvetor.mobiletechbooks.customview.editText;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class EditTextDetailDescription extends EditTextWithClearIcon {
    private boolean isCapitalizeFirstLetter;

    public EditTextDetailDescription(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCapitalizeFirstLetter(boolean capitalizeFirstLetter) {
        isCapitalizeFirstLetter = capitalizeFirstLetter;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (isCapitalizeFirstLetter && !focused && getText() != null) {
            // Runs after super has handled the focus loss, and only on loss, so text is never
            // rewritten while the user is typing.
            setText(CommonUtil.capitalizeOnlyFirstLetter(getText().toString()));
        }
    }
}
