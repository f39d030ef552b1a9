package com.lannovel.calendarcustom;

import android.graphics.Color;

/**
 * Keys and defaults shared by the calendar views.
 */
public final class Constant {
    /** Bundle key of a month page's code: the first day of its month in milliseconds. */
    public static final String DAY_CODE = "day_code";

    /** Colour of a tech chip or line when the tech has no valid colour of its own. */
    public static final int BASE_BLUE = Color.parseColor("#2F80ED");

    private Constant() {
    }
}
