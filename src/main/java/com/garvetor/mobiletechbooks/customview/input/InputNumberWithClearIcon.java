/*
 * Numeric input field with a clear icon that accepts whole numbers or decimals, chosen by a styled
 * attribute or by setInputTypeOnlyInteger. A tap on a field whose value converts to 0.0 empties it
 * and reopens the keyboard so a new number can be typed.
 */
package com.garvetor.mobiletechbooks.customview.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

public class InputNumberWithClearIcon extends InputViewWithClearIcon{

    public InputNumberWithClearIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        setNumberInputType(context, attrs);
    }

    private void setNumberInputType(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InputNumberWithClearIcon, 0, 0);

            // Index 0 of the styleable turns on integer-only input; without it, or without
            // attributes, decimals are allowed.
            boolean isOnlyInteger = a.getBoolean(0, false);
            if (isOnlyInteger) {
                setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    public void setInputTypeOnlyInteger(boolean isOnlyInteger) {
        if (isOnlyInteger) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    @Override
    protected void onSingleTapUp(MotionEvent event) {
        // The parent first handles a tap on the clear icon.
        super.onSingleTapUp(event);
        if (CommonUtil.convertStringToDouble(getValueNotPrefix()) == 0.0) {
            setText("");
            hideClearIcon();
            // Posted so the keyboard is requested after the current touch event has been handled.
            post(() -> KeyboardUtil.showSoftInput(this));
        }
    }
}
