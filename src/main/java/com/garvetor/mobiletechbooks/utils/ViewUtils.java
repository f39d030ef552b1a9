package com.garvetor.mobiletechbooks.utils;

import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {

    private static final long CLICK_DELAY = 500L;

    private ViewUtils() {
    }

    /**
     * Disables the clicked view for a short time so a second tap does not repeat the action.
     */
    public static void onDelayClickEvent(View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), CLICK_DELAY);
    }
}
