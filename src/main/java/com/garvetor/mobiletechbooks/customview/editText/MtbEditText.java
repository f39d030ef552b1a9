/*
 * EditText with a right-side clear drawable whose behavior is chosen by a mode read from XML or
 * set later. It can also limit decimal digits through an input filter. Gaining focus shows the
 * keyboard. Losing focus hides it and notifies a keyboard listener. A Back release, Done or Search
 * removes focus, which leads into that same hide path. A touch in the drawable's strip on a
 * focused, non-empty field empties the text and tells a clear listener. Both focus directions are
 * reported to this class's own focus listener.
 */
package com.garvetor.mobiletechbooks.customview.editText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.DecimalDigitsInputFilter;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

@SuppressLint("AppCompatCustomView")
public class MtbEditText extends EditText {

    /** Store drawable for show when input field is focused
     */
    private Drawable mClearDrawable;

    /**
     * Mode 1 shows no icon. Mode 2 shows it while focused with text. Mode 3 shows it always. Touch
     * clearing works in modes 2 and 3.
     */
    private int showClear;

    private int mDecimalDigits;
    /**
     * Size in pixels. The value of 20 set here is replaced in init by the attribute, or by 20 dp
     * converted to pixels.
     */
    private float btnClearSize = 20;
    /** The interface to receive event when the keyboard will be hidden.
     */
    private OnKeyboardListener mKeyboardListener;
    /**
     * The interface to receive event when the text is cleared.
     */
    private OnClearTextListener mClearTextListener;

    /** Context */
    private Context mContext;

    /**
     * The interface to receive event when focus on the input field changed.
     */
    private OnFocusChangeListener mFocusChangedListener;

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        mKeyboardListener = listener;
    }

    public void setOnClearTextListener(OnClearTextListener listener) {
        mClearTextListener = listener;
    }

    /**
     * Overloads the View setter with this class's own interface, so a listener given through
     * View's setter is kept separately. The listener stored here is called from onFocusChanged on
     * both gain and loss.
     */
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        mFocusChangedListener = focusChangeListener;
    }

    public MtbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Field initializers, including the two listeners, run before this line, so init can
        // register them.
        init(context, attrs);
    }

    /**
     * Init all required stuffs, such as loading attributes, setting drawable
     *
     * @param context
     *            app context
     * @param attrs
     *            xml attribute defined
     */
    private void init(Context context,  AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MtbEditText,0,0);

        try {
            // Indices 0 to 3 are positions in the R.styleable.MtbEditText array: drawable, size,
            // digits and mode. Defaults are mode 2, ic_clear_amount, 20 dp and 2 digits.
            Drawable clearDrawable = ta.getDrawable(0);
            showClear = ta.getInt(3, 2);
            mClearDrawable = clearDrawable != null ? clearDrawable : ContextCompat.getDrawable(mContext, R.drawable.ic_clear_amount);

            float btnClearSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
            this.btnClearSize = ta.getDimension(1, btnClearSize);

            // setCompoundDrawables uses the drawable's existing bounds, so it is sized here. For
            // example, 20 dp at density 3 gives 60 by 60 px.
            mClearDrawable.setBounds(0, 0, (int) this.btnClearSize, (int) this.btnClearSize);

            mDecimalDigits = ta.getInteger(2, 2);

            setClearTouchListener();

            // The filter is added only when the input type is exactly number plus decimal; a
            // signed or otherwise flagged type skips it. setFilters replaces any filters set
            // before.
            if (getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
                setFilters(new InputFilter[] { new DecimalDigitsInputFilter(mDecimalDigits) });
            }

            // 20 here is raw pixels, not dp.
            setCompoundDrawablePadding(20);

        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            ta.recycle();
        }
    }

    private void setClearTouchListener() {

        // Any value other than 1, 2 or 3 changes nothing. Mode 1 removes the listeners but leaves
        // a drawable that is already showing until the next focus change.
        switch (showClear) {
            case 1:
                removeTextChangedListener(onTextChangeListener);
                setOnTouchListener(null);
                break;

            case 2:
                setOnTouchListener(onClearTouchListener);
                addTextChangedListener(onTextChangeListener);
                break;

            case 3:
                removeTextChangedListener(onTextChangeListener);
                setOnTouchListener(onClearTouchListener);
                setCompoundDrawables(null, null, mClearDrawable, null);
                break;
        }
    }

    public void setShowClearButton(int show) {
        showClear = show;
        setClearTouchListener();
    }

    /**
     * Trigger Clear icon
     */
    private OnTouchListener onClearTouchListener = new OnTouchListener() {
        // Returns false so the EditText still handles the touch, for example caret placement.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The hit area is x > width - paddingRight - btnClearSize. Width 600, paddingRight 24
            // and size 60 give x > 516. It is checked on every touch action, including down.
            if (hasFocus() && !TextUtils.isEmpty(getText())) {
                if (event.getX() > getWidth() - getPaddingRight() - btnClearSize) {
                    // Trigger clear icon
                    setText("");

                    // The listener is told after the text has already been emptied.
                    if (mClearTextListener != null) {
                        mClearTextListener.onClearText(MtbEditText.this);
                    }
                }
            }
            return false;
        }
    };

    /**
     * Show clear button
     */
    private TextWatcher onTextChangeListener = new TextWatcher() {
        // Registered only in mode 2, and it also runs for programmatic text changes.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Show the clear icon only while focused and not empty
            if (hasFocus() && getText().length() > 0) {
                // Set clear icon to the right drawable
                setCompoundDrawables(null, null, mClearDrawable, null);
            } else {
                setCompoundDrawables(null, null, null, null);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void setDecimalDigits(int decimalDigits) {
        mDecimalDigits = decimalDigits;

        // Unlike init, this installs the filter whatever the input type is, and replaces the
        // filters already set.
        setFilters(new InputFilter[] { new DecimalDigitsInputFilter(mDecimalDigits) });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (focused) {

            // On focus gain in mode 2 the icon appears only if text exists; the watcher handles
            // later edits.
            if (showClear == 2 && getText().length() > 0)
                setCompoundDrawables(null, null, mClearDrawable, null);

            KeyboardUtil.showSoftInput(this);

        } else {

            // Mode 3 keeps the icon after focus loss, and every other mode drops it.
            if (showClear == 3)
                setCompoundDrawables(null, null, mClearDrawable, null);
            else
                setCompoundDrawables(null, null, null, null);

            KeyboardUtil.hideSoftInput(this);

            if (mKeyboardListener != null) {
                // Called on every focus loss, whatever caused it.
                mKeyboardListener.onHideKeyboard(this);
            }
        }

        if (mFocusChangedListener != null) {
            mFocusChangedListener.onFocus(this, focused);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, @NonNull KeyEvent event) {

        // The inner check needs ACTION_UP, which equals neither the ENTER key code nor
        // ACTION_DOWN. So only a Back release on a focusable view is consumed here; all other
        // events go to super.
        if (isFocusable() && (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getAction() == KeyEvent.KEYCODE_ENTER
                || event.getAction() == KeyEvent.ACTION_DOWN)) {

            if (event.getAction() == KeyEvent.ACTION_UP) {
                clearFocus();
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);

        // Default handling runs first. Search or Done then drops focus, and focus loss hides the
        // keyboard.
        if (actionCode == EditorInfo.IME_ACTION_SEARCH || actionCode == EditorInfo.IME_ACTION_DONE)
            clearFocus();
    }

    public interface OnKeyboardListener {
        void onHideKeyboard(MtbEditText view);
    }

    public interface OnClearTextListener {
        void onClearText(MtbEditText mtbEditText);
    }

    public interface OnFocusChangeListener {
        void onFocus(MtbEditText mtbEditText, boolean focused);
    }

    public void setSetBlankInputAmount(boolean isBlank) {
    }
}
