package com.garvetor.mobiletechbooks.customviewphone;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Callback receiving the previously focused AppCompatEditText when a state change is reported.
 */
public interface KeyboardListener {
    void onStateChanged(AppCompatEditText prevFocus);
}
