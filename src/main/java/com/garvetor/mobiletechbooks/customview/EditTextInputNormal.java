/*
 * Text input that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when that icon area is tapped. The text-change hooks of BaseInputView update the
 * icon. A touch listener installed when the icon loads does the clearing. setClearIcon swaps the
 * drawable and installs a fresh listener.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseInputView;

public class EditTextInputNormal extends BaseInputView {
    /**
     * Read by both afterTextChange and the touch listener; null when the drawable could not be
     * loaded.
     */
    private Drawable mClearIcon;

    public EditTextInputNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon(context, attrs);
    }

    @Override
    protected void onTextChange(CharSequence s) {
    }

    @Override
    protected void afterTextChange(Editable s) {
        // The icon appears only after a text change, and only while the view is focused and the
        // text is not empty; otherwise all compound drawables are removed.
        if (hasFocus() && getText().length() > 0)
            setCompoundDrawables(null, null, mClearIcon, null);
        else
            setCompoundDrawables(null, null, null, null);
    }

    protected void initClearIcon(Context context, AttributeSet attrs) {
        mClearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_amount);
        if (mClearIcon != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to the
            // intrinsic size here, before the icon is shown.
            mClearIcon.setBounds(0, 0, mClearIcon.getIntrinsicWidth(), mClearIcon.getIntrinsicHeight());
            // The listener is installed only when the drawable loaded; with a null icon no clear
            // zone exists.
            this.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Example: width 400, paddingRight 16 and an icon 48 wide give x > 336 as the
                    // clear zone. The tap clears only while focused. Returning false lets the
                    // normal touch handling, such as cursor placement, still run.
                    if (mClearIcon != null && event.getX() > getWidth() - getPaddingRight() - mClearIcon
                            .getIntrinsicWidth() && hasFocus())
                        setText("");
                    return false;
                }
            });
        }
    }

    public void setClearIcon(int resId) {
        // A view holds one touch listener, so this replaces the one installed at construction. If
        // resId yields null, the field becomes null, the old listener stays but never clears, and
        // afterTextChange shows no icon.
        mClearIcon = ContextCompat.getDrawable(getContext(), resId);
        if (mClearIcon != null) {
            mClearIcon.setBounds(0, 0, mClearIcon.getIntrinsicWidth(), mClearIcon.getIntrinsicHeight());
            this.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The clear zone is derived from the width of the icon now stored in the
                    // field, so it follows whichever drawable was set last.
                    if (mClearIcon != null && event.getX() > getWidth() - getPaddingRight() - mClearIcon
                            .getIntrinsicWidth() && hasFocus())
                        setText("");
                    return false;
                }
            });
        }
    }
}
