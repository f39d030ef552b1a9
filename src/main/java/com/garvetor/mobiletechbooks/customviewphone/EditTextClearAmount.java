/*
 * Edit text for amounts that shows a clear icon at its right edge and empties the field when that
 * icon area is touched while the field has focus. The constructor places the icon at once;
 * afterwards afterTextChange shows it only while the field is focused and holds text, and hides it
 * otherwise.
 */
package com.garvetor.mobiletechbooks.customviewphone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;

public class EditTextClearAmount extends EditTextInputAmount {

    private Drawable mClearIcon;

    public EditTextClearAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon(context, attrs);
    }

    @SuppressLint("Recycle")
    protected void initClearIcon(Context context, AttributeSet attrs) {
        // In the constructor the field is still null here, so the drawable is always loaded on
        // that path.
        if (mClearIcon == null) {
            mClearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_amount);
        }

        if (mClearIcon != null) {
            mClearIcon.setBounds(0, 0, mClearIcon.getIntrinsicWidth(), mClearIcon.getIntrinsicHeight());
            setCompoundDrawables(null, null, mClearIcon, null);

            setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The hit area starts at width minus both paddings minus icon width: with
                    // width 300, paddings 16 each and a 24-pixel icon, touches past x = 244 clear
                    // the text.
                    if (mClearIcon != null && event.getX() > getWidth() - getPaddingRight() - getPaddingLeft() - mClearIcon.getIntrinsicWidth()) {
                        if (hasFocus()) {
                            setText("");
                        }
                    }
                    // Returning false lets the normal edit text touch handling run as well, so
                    // cursor placement and focus still work.
                    return false;
                }
            });
        }
    }


    @Override
    protected void afterTextChange(Editable s) {
        super.afterTextChange(s);
        // Runs after the superclass hook, so the icon disappears when the text is emptied or the
        // field loses focus and returns once the text is non-empty again.
        if (hasFocus() && getText().length() > 0) {
            setCompoundDrawables(null, null, mClearIcon, null);
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }
}
