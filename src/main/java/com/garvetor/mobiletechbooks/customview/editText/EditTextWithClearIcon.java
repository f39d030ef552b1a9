package com.garvetor.mobiletechbooks.customview.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseInputView;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.Locale;

/**
 * Create clear icon when the user type in the EditText and clear all text when the user click the clear icon
 */
public class EditTextWithClearIcon extends BaseInputView {

    private boolean isFocus;
    private boolean isAddClearIcon = true;
    private Drawable mClearIcon;
    private boolean isTextAllCaps;

    public EditTextWithClearIcon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setPaddingDrawable();
        initClearIcon(context, attributeSet);
    }

    protected void setPaddingDrawable() {
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.mini2dp));
    }

    @Override
    protected void afterTextChange(Editable editable) {
        // The icon changes only while focused, so a setText on an unfocused field adds no icon.
        if (!isFocus) return;
        handleClearIcon(editable);

    }

    @Override
    protected void onTextChange(CharSequence charSequence) {
        //nothing
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        Log.d("Tag", "focus down ===> " + (direction == View.FOCUS_DOWN));
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        isFocus = focused;
        // Blur always removes the icon.
        if (!focused) {
            hideClearIcon();
        }
    }

    @Override
    protected void handleCloseKeyboard() {
        // The icon is hidden before the base class handles the close.
        hideClearIcon();
        super.handleCloseKeyboard();
    }

    private void initClearIcon(Context context, AttributeSet attributeSet) {
        // Default icon; a clearIcon attribute replaces it when set.
        mClearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_assign_clear);
        if (attributeSet != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.EditTextWithClearIcon, 0, 0);
            Drawable drawable = typedArray.getDrawable(R.styleable.EditTextWithClearIcon_clearIcon);
            if (drawable != null){
                mClearIcon = drawable;
            }
        }
        // This replaces any earlier touch listener, and a later setOnTouchListener removes the
        // clear behaviour. Returning false keeps normal focus and cursor handling.
        setOnTouchListener((v, event) -> {
            addActionForClearIcon(event);
            return false;
        });
    }

    private void handleClearIcon(Editable editable) {
        if (editable == null) return;
        if (editable.length() > 0) {
            addClearIcon();
        } else {
            hideClearIcon();
        }
    }

    private void addClearIcon() {
        // Index 2 is the right drawable. Setting it clears the other three slots. It is only set
        // when the right slot is empty, so repeated edits do not reset it.
        if (mClearIcon != null && isAddClearIcon && getCompoundDrawables()[2] == null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, mClearIcon, null);
        }
    }

    private void hideClearIcon() {
        // This removes all four compound drawables, not only the right one. Nothing is removed
        // while isAddClearIcon is false.
        if (getCompoundDrawables()[2] != null && isAddClearIcon) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setAddClearIcon(boolean isAddClearIcon) {
        this.isAddClearIcon = isAddClearIcon;
    }

    /**
     * Set text format in the case need to upper case all text
     *
     * @param isTextAllCaps - Enable text all caps
     */
    public void setTextAllCaps(boolean isTextAllCaps) {
        this.isTextAllCaps = isTextAllCaps;
    }

    /**
     * Set text format by do nothing or set text all caps for string
     * value.
     *
     * @param text - String will be set to EditText.
     */
    public void setTextFormat(String text) {
        if (text != null) {
            // Upper-casing uses the default locale; in a Turkish locale "i" becomes "İ".
            Locale locale = Locale.getDefault();
            if (isTextAllCaps) {
                text = text.toUpperCase(locale);
            }
        }
        setText(text);
    }

    /**
     * Clear text when click clear icon
     */
    public void addActionForClearIcon(MotionEvent event) {
        // Check user lifted up the touch and EditText is enabled.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            // Every touch release first clears a zero value, then queues the keyboard and
            // refreshes the icon. Text is cleared only for a release right of width - paddingRight
            // - icon width, while focused. Example: width 400, paddingRight 16, icon 48
            // gives x > 336.
            handleClearZeroNumber();
            post(() -> KeyboardUtil.showSoftInput(this));
            handleClearIcon(getText());
            if (isAddClearIcon && mClearIcon != null
                    && getCompoundDrawables()[2] != null
                    && event.getX() > getWidth() - getPaddingRight()
                    - mClearIcon.getIntrinsicWidth()
                    && hasFocus()) {
                setText("");
            }
        }
    }
}
