package com.garvetor.mobiletechbooks.customviewphone;

/**
 * Callback that delivers changed text to a listener as a String.
 */
public interface OnTextChangeListener {
    void onTextChanged(String string);
}
