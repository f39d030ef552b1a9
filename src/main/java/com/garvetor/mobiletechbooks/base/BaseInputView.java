/*
 * Provides a base text field that reports typed text to a listener only after input pauses for 300
 * ms, while passing every raw change and final edit to subclass hooks right away. The back key (on
 * release), Done/Search editor actions and loss of focus all route through the keyboard listener.
 * The back key and editor actions also close the soft keyboard. Subclasses can also blank a field
 * whose text parses to zero.
 */
package com.garvetor.mobiletechbooks.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.garvetor.mobiletechbooks.customviewphone.KeyboardListener;
import com.garvetor.mobiletechbooks.customviewphone.OnTextChangeListener;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

public abstract class BaseInputView extends AppCompatEditText {
    /**
     * Posts to the looper of the thread that built the view, so the view must be created on the
     * main thread for the debounce to run there.
     */
    private final Handler mHandler = new Handler();
    private KeyboardListener mKeyboardListener;
    private OnTextChangeListener mOnTextChangeListener;
    /**
     * Reads the listener and text when it runs, not when it was posted, so a listener set during
     * the delay still receives the latest text.
     */
    private Runnable mTextChangeRunnable = () -> {
        OnTextChangeListener onTextChangeListener = getOnTextChangeListener();
        if (onTextChangeListener != null) {
            Editable editable = getText();
            if (editable != null) {
                onTextChangeListener.onTextChanged(editable.toString());
            }
        }
    };
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cancelling any pending callback on each change means a burst of keystrokes 100 ms
            // apart yields one notification, 300 ms after the last one.
            mHandler.removeCallbacks(mTextChangeRunnable);
            BaseInputView.this.onTextChange(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            BaseInputView.this.afterTextChange(s);
            // Debounce: notify the listener once typing pauses
            mHandler.postDelayed(mTextChangeRunnable, 300L);
        }
    };

    protected abstract void onTextChange(CharSequence chars);

    protected abstract void afterTextChange(Editable editable);

    public BaseInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(mTextWatcher);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, @NonNull KeyEvent event) {
        // Only the release of the back key is consumed, so the press still reaches super.
        // Returning true keeps this back press from closing the screen while the keyboard is up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {
            handleCloseKeyboard();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        if (actionCode == EditorInfo.IME_ACTION_SEARCH || actionCode == EditorInfo.IME_ACTION_DONE) {
            handleCloseKeyboard();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Because handleCloseKeyboard notifies the listener and then clears focus, a focused field
        // can notify the listener twice in one close.
        if (!focused && mKeyboardListener != null) {
            mKeyboardListener.onStateChanged(this);
        }

    }

    protected void handleClearZeroNumber() {
        if (getText() != null) {
            String txtNumber = getText().toString();
            try {
                // Text such as "0", "0.0" or "-0" is cleared. Text that is not a number throws
                // NumberFormatException, is caught, and is left as is.
                if (!TextUtils.isEmpty(txtNumber) && Double.valueOf(txtNumber) == 0) {
                    setText("");
                }
            } catch (NumberFormatException e) {
            }
        }
    }

    protected void handleCloseKeyboard() {
        if (mKeyboardListener != null) {
            mKeyboardListener.onStateChanged(this);
        }
        clearFocus();
        KeyboardUtil.hideSoftInput(this);
    }

    public void setOnKeyboardListener(KeyboardListener onKeyboardListener) {
        this.mKeyboardListener = onKeyboardListener;
    }

    public OnTextChangeListener getOnTextChangeListener() {
        return mOnTextChangeListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.mOnTextChangeListener = onTextChangeListener;
    }
}
