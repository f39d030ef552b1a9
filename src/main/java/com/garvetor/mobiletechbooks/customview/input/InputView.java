/*
 * Base edit text that reports text changes to an OnInputListener after a 300 ms pause in typing,
 * and reports the finished input when back, Done or Search ends editing. Each edit cancels the
 * pending report in onTextChanged and schedules a new one in afterTextChanged, which also rewrites
 * the text so the prefix stays in front. Taps go through a gesture detector to the subclass's
 * onSingleTapUp, then the cursor moves to the end.
 */
package com.garvetor.mobiletechbooks.customview.input;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

public abstract class InputView extends AppCompatEditText {

    /**
     * Bound to the looper of the thread that builds the view, so reports run on that thread.
     */
    private final android.os.Handler mHandler = new Handler();

    private OnInputListener mOnInputListener;
    private GestureDetector mGestureDetector;

    protected String mPrefix = "";
    /**
     * Set when the text, after sign handling, equals the prefix alone; it clears the field and is
     * then reset.
     */
    protected boolean isOnlyPrefix;

    private final Runnable mTextChangeRunnable = () -> {
        Editable text = getText();
        if (mOnInputListener != null && text != null) {
            mOnInputListener.onTextChanged(text.toString());
        }
    };

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTouchEvent();

        addTextChangedListener(mTextWatcher);
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Cancelling here and posting again in afterTextChanged reports only the last change
            // of a burst, e.g. with no prefix, "1" and "2" typed 100 ms apart give one report of
            // "12".
            mHandler.removeCallbacks(mTextChangeRunnable);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            InputView.this.afterTextChanged(editable.toString());
        }
    };

    @Override
    public boolean onKeyPreIme(int keyCode, @NonNull KeyEvent event) {
        // Only the release of the back key is consumed; the press goes to default handling.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            handleInputDone();
            return true;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);

        if ((actionCode == EditorInfo.IME_ACTION_SEARCH) || ((actionCode == EditorInfo.IME_ACTION_DONE))) {
            handleInputDone();
        }
    }

    public void setOnInputListener(OnInputListener callback) {
        this.mOnInputListener = callback;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        this.mPrefix = prefix;
    }

    public String getValueNotPrefix() {
        Editable txt = getText();
        if (txt != null) {
            if (TextUtils.isEmpty(getPrefix())) {
                return txt.toString().trim();
            }
            // E.g. prefix "mm" and text "mm 15 " give "15".
            return txt.toString().replace(getPrefix(), "").trim();
        }
        return "";
    }

    protected void afterTextChanged(String text) {
        mHandler.postDelayed(mTextChangeRunnable, 300L);

        handlePrefix(text);
    }

    private void handleInputDone() {
        if (mOnInputListener != null && getText() != null) {
            mOnInputListener.onInputDone(getText().toString());
        }
        clearFocus();
        KeyboardUtil.hideSoftInput(this);
    }

    private void handlePrefix(String text) {
        int length = text.length();
        // A lone "." or "-" is left as typed so a decimal or negative number can be started.
        if (length == 0 || mPrefix == null || (length == 1 && (text.startsWith(".") || text.startsWith("-")))) {
            return;
        }
        String resultText = text;
        // A sign or decimal point typed before the prefix moves behind it, e.g. "-mm5" becomes
        // "-5" and then "mm-5".
        if (text.contains(mPrefix) && (text.startsWith("-") || text.startsWith("."))) {
            resultText = text.replace(mPrefix, "");
        }

        if (!resultText.startsWith(mPrefix)) {
            String newText = resultText.replace(mPrefix, "").replaceAll(" ", "");
            // setText fires the watcher again; that pass finds the prefix in front and leaves the
            // text alone unless it is the prefix alone.
            setText(mPrefix + newText);
            if (isFocused()) {
                moveCursorToEnd();
            }
        }
        if (!isOnlyPrefix) {
            isOnlyPrefix = resultText.equalsIgnoreCase(mPrefix);
        }
        if (isOnlyPrefix) {
            setText("");
            isOnlyPrefix = false;
        }
    }


    protected abstract void onSingleTapUp(MotionEvent event);

    private void moveCursorToEnd() {
        // Posted so it runs after the EditText has placed the cursor for the current event.
        post(() -> {
            if (getText() != null) {
                Selection.setSelection(getText(), getText().length());
            }
        });
    }

    private void addTouchEvent() {
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                InputView.this.onSingleTapUp(e);
                moveCursorToEnd();
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        // The callbacks return false, so the EditText still does its normal touch handling for
        // focus and cursor placement.
        this.setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
    }

}
