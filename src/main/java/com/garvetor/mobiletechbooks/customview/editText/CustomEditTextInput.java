/*
 * EditText that tells a single listener when the Back key is released, before the IME handles it.
 * The owning CustomEditText uses that call to hide its clear icon and cursor.
 */
package com.garvetor.mobiletechbooks.customview.editText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditTextInput extends AppCompatEditText {

    private OnCustomEditTextInputListener mListener;
    /**
     * Constructor one field
     *
     * @param context - Parent
     * @param attrs   - Attributes
     */
    public CustomEditTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, @NonNull KeyEvent event) {
        // The result of super is ignored and false is returned, so Back still goes on to normal
        // handling and the listener is only informed.
        super.onKeyPreIme(keyCode, event);
        // Only the release is reported, not the press, so one Back tap produces one call.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mListener != null) {
                mListener.closeKeyboard();
            }
        }
        return false;
    }

    /**
     * Set listener for attribute
     * @param listener - OnCustomEditTextInputListener
     */
    public void setListener(OnCustomEditTextInputListener listener) {
        mListener = listener;
    }

    /**
     * Public interface
     */
    public interface OnCustomEditTextInputListener {
        void closeKeyboard();
    }
}
