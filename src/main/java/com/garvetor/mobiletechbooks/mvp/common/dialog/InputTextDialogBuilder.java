/*
 * Builds a fullscreen AlertDialog with one text field and passes the typed text to an
 * InputTextListener. The constructor inflates the layout and registers this builder as the field's
 * keyboard listener. show keeps the dialog and forces the keyboard open, and onStateChanged, fired
 * by the field, closes the dialog and reports the text.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customviewphone.KeyboardListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class InputTextDialogBuilder extends AlertDialog.Builder implements KeyboardListener {
    private final InputTextListener mListener;
    private EditTextWithClearIcon mValue;
    private AlertDialog mDialog;

    public InputTextDialogBuilder(Context context, int inputType, InputTextListener listener) {
        super(context, R.style.FullscreenDialog);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.text_input_dialog, null);
        setView(view);

        // The field is kept so that setHint, setMessage and onStateChanged all work on the same
        // view.
        mValue = view.findViewById(R.id.value);
        mValue.setInputType(inputType);
        mListener = listener;
        mValue.setOnKeyboardListener(this);
    }

    public void setHint(String hint) {
        mValue.setHint(hint);
    }

    /**
     * Positive numbers are shown as given, numbers at or below zero leave the field empty, and
     * text that throws NumberFormatException is shown as it is. For example, "12.5" is shown, "0"
     * and "-3" clear the field, and "abc" is shown.
     */
    public InputTextDialogBuilder setMessage(String message) {
        try {
            if (CommonUtil.convertStringToDouble(message) > 0) {
                mValue.setText(message);
            } else {
                mValue.setText("");
            }
        } catch (NumberFormatException e) {
            mValue.setText(message);
        }
        return this;
    }

    /**
     * setCancelable(false) stops back presses and outside touches from closing the dialog. The
     * stored dialog is what onStateChanged later dismisses.
     */
    @Override
    public AlertDialog show() {
        mDialog = super.show();
        mDialog.setCancelable(false);

        Window window = mDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return mDialog;
    }

    @Override
    public void onStateChanged(AppCompatEditText view) {
        if (mDialog.isShowing()) {
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
            mDialog.dismiss();
            if (mListener != null)
                mListener.onOK(String.valueOf(mValue.getText()));
        }
    }

    public interface InputTextListener {
        void onOK(String input);
    }
}
