/*
 * Compound input that inflates a layout holding a prefix label, an inner CustomEditTextInput, a
 * clear icon and a container. It forwards text edits, focus changes and keyboard closing to one
 * OnCustomEditTextListener. A touch on the input or the container drops a zero value, moves the
 * caret to the end, shows the clear icon and asks for the keyboard. A Back release reported by the
 * inner input, or any editor action, hides the icon and cursor and tells the listener. That
 * closing step does nothing until setListener has been called.
 */
package com.garvetor.mobiletechbooks.customview.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.Objects;

public class CustomEditText extends LinearLayout implements TextWatcher, View.OnClickListener, CustomEditTextInput.OnCustomEditTextInputListener {

    private LinearLayout llContain;
    /**
     * The inner input drives every text, focus and Back event. It and the other three views are
     * found in the layout inflated by initView, so they are null until that has run.
     */
    private CustomEditTextInput acetInput;
    private AppCompatImageView acibClear;
    private AppCompatTextView actvPrefix;

    private OnCustomEditTextListener mListener;
    /**
     * Set true by a touch on the input or the container, and otherwise mirrors the inner input's
     * focus. handleCloseKeyboard leaves it unchanged.
     */
    private boolean isFocus = false;

    /**
     * Constructor 2 field
     *
     * @param context  - parent
     * @param attrs    - Attributes
     */
    public CustomEditText(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Init all UI and events
     */
    private void initView(@NonNull Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // lookups below search them. initAttribute and initListener need these fields already set.
        View view = inflate(context, R.layout.custom_edittext, this);
        actvPrefix = view.findViewById(R.id.actv_prefix);
        acetInput = view.findViewById(R.id.acet_custom);
        acibClear = view.findViewById(R.id.acib_clear);
        llContain = view.findViewById(R.id.ll_contain);
        // The clear icon starts hidden. A touch, or a text change while focused, can show it.
        acibClear.setVisibility(View.GONE);
        initAttribute(context, attrs);
        initListener();
    }

    /**
     * Init xml attributes
     *
     * @param context - parent
     * @param attrs   - Attributes
     */
    private void initAttribute(@NonNull Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomEditText, 0, 0);
            String hint = typedArray.getString(R.styleable.CustomEditText_hint);
            if (!TextUtils.isEmpty(hint)) {
                acetInput.setHint(hint);
            }
            // This only switches the IME action to Done. The editor action listener then routes
            // that action to handleCloseKeyboard.
            boolean setSingleLine = typedArray.getBoolean(R.styleable.CustomEditText_isSingleLine, false);
            if (setSingleLine) {
                acetInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }

            boolean hasCenterGravity = typedArray.getBoolean(R.styleable.CustomEditText_hasCenterGravity, false);
            if (hasCenterGravity) {
                acetInput.setGravity(Gravity.CENTER);
            }

            boolean hasTypePassword = typedArray.getBoolean(R.styleable.CustomEditText_textPassword, false);
            if (hasTypePassword) {
                acetInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
        }
    }

    /**
     * Hide clear icon
     */
    public void hideClearIcon() {
        acibClear.setVisibility(View.GONE);
    }

    /**
     * Init listener for all UI
     */
    private void initListener() {
        acetInput.setListener(this);
        acetInput.addTextChangedListener(this);
        acibClear.setOnClickListener(this);
        // A tap anywhere in the container focuses the input and runs the same handling as a press
        // on the input itself.
        llContain.setOnClickListener(v -> {
            acetInput.requestFocus();
            onTouchEditText();
        });
        acetInput.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onTouchEditText();
            }
            // Returning false leaves the event to the EditText, so it still places the caret and
            // handles the tap.
            return false;
        });

        acetInput.setOnFocusChangeListener((v, hasFocus) -> {
            isFocus = hasFocus;
            if (mListener != null) {
                mListener.onFocusChange(hasFocus);
            }
        });

        acetInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            handleCloseKeyboard();
            // Returning false lets the default editor action handling continue after the listener
            // has been notified.
            return false;
        });
    }

    /**
     * Event touch on edit text
     */
    private void onTouchEditText() {
        // Only a field that already holds text is handled. A value that CommonUtil reads as 0.0 is
        // emptied first, so neither the icon nor the caret move follows. The keyboard is still
        // requested, because the outer check used the text as it was before clearing.
        isFocus = true;
        Editable edtTextValue = acetInput.getText();
        if (!TextUtils.isEmpty(edtTextValue)) {
            if (CommonUtil.convertStringToDouble(edtTextValue.toString()) == 0.0) {
                acetInput.setText("");
            }
            if (!TextUtils.isEmpty(acetInput.getText())) {
                // Posted 15 ms later so the cursor and caret changes run after this touch has been
                // handled.
                acetInput.postDelayed(() -> {
                    acetInput.setCursorVisible(true);
                    acetInput.setSelection(acetInput.getText().length());
                }, 15L);

                acibClear.setVisibility(View.VISIBLE);
            }
            KeyboardUtil.showSoftInput(acetInput);
        }
    }

    /**
     * Called when close keyboard
     */
    @Override
    public void closeKeyboard() {
        handleCloseKeyboard();
    }

    /**
     * Handle listener closeKeyboard
     */
    private void handleCloseKeyboard() {
        // Without a listener nothing happens here, and the clear icon and cursor stay as they are.
        if (mListener != null) {
            acibClear.setVisibility(View.GONE);
            acetInput.setCursorVisible(false);
            mListener.closeKeyboard();
        }
    }

    /**
     * Set prefix for text view if it exist
     * @param prefix - prefix string
     */
    public void setPrefix(String prefix) {
        // A null or empty prefix leaves the current label text unchanged.
        if (!TextUtils.isEmpty(prefix)) {
            actvPrefix.setText(prefix);
        }
    }

    /**
     * Get value from edit text
     *
     * @return - String value
     */
    public String getValue() {
        Editable editable = acetInput.getText();
        // Throws NullPointerException if the input has no Editable. Otherwise an empty text comes
        // back as "".
        Objects.requireNonNull(editable);
        return TextUtils.isEmpty(editable.toString()) ? "" :
                acetInput.getText().toString();
    }

    /**
     * Set text to edit text
     *
     * @param value -  String value
     */
    public void setText(String value) {
        // A null or empty value leaves the text unchanged, so this cannot empty the field; the
        // clear icon does that.
        if (!TextUtils.isEmpty(value)) {
            acetInput.setText(value);
        }
    }

    /**
     * Set text and hide clear icon
     *
     * @param value - String value
     */
    public void setTextAndHideCLearIcon(String value) {
        if (!TextUtils.isEmpty(value)) {
            acetInput.setText(value);
            hideClearIcon();
        }
    }

    /**
     * Enable or disable edit text
     *
     * @param isEnabled - If is enabled or not
     */
    public void setEnableEditText(boolean isEnabled) {
        acetInput.setEnabled(isEnabled);
    }

    /**
     * Set listener attribute
     *
     * @param listener - OnCustomEditTextListener type
     */
    public void setListener(OnCustomEditTextListener listener) {
        mListener = listener;
    }

    /**
     * Check is Focus
     *
     * @return isFocus
     */
    public boolean isFocus() {
        return isFocus;
    }

    /**
     * Clear focus for editText
     */
    @Override
    public void clearFocus() {
        // Only the inner input loses focus. Its focus listener then updates isFocus and reports
        // the change to mListener.
        acetInput.clearFocus();
    }

    /**
     * Get the view that takes focus
     *
     * @return Edit text view
     */
    public View getViewFocus() {
        return acetInput;
    }

    /**
     * TextWatcher interface
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable editable) {
        // The icon is updated only while the input has focus, so a programmatic setText on an
        // unfocused field does not show it. The listener, by contrast, receives every change,
        // including the empty text written by the clear icon.
        if (acetInput.hasFocus()) {
            acibClear.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
        }
        // Listener
        if (mListener != null) {
            mListener.onTextChange(editable.toString());
        }
    }

    /**
     * Event click
     *
     * @param view - View
     */
    @Override
    public void onClick(View view) {
        // Emptying the text runs afterTextChanged, which hides the icon and reports "" to the
        // listener.
        if (view.getId() == R.id.acib_clear) {
            acetInput.setText("");
        } else if (view.getId() == R.id.acet_custom) {
            acetInput.setCursorVisible(true);
        }
    }

    /**
     * Public interface
     */
    public interface OnCustomEditTextListener {
        /**
         * Called from handleCloseKeyboard after a Back release or an editor action. onTextChange
         * runs after every edit, and onFocusChange runs on each focus change of the inner input.
         */
        void closeKeyboard();
        void onTextChange(String value);
        void onFocusChange(boolean isFocus);
    }
}
