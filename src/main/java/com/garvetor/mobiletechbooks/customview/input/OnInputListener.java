/*
 * Receives debounced text changes and finished input as full text.
 */
package com.garvetor.mobiletechbooks.customview.input;

public interface OnInputListener {

    void onTextChanged(String text);

    void onInputDone(String text);

}
