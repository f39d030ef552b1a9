package com.garvetor.mobiletechbooks.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int digits) {
        this.decimalDigits = digits;
    }

    /**
     * Returns null to keep the typed text and "" to drop it. Both '.' and ',' count as the
     * separator, and only the first one found in dest is used.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int dlen = dest.length();
        // Find the position of the decimal .
        int dotPos = -1;
        for (int i = 0; i < dlen; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        if (dotPos == 0) {
            if (source.equals(".") || source.equals(",")) {
                return "";
            }
            if ((dlen - dotPos) - (dend - dstart) > decimalDigits) {
                return "";
            }
            if ((source.equals(".") || source.equals(",")) && ((dlen - dend) > 2)) {
                return "";
            }
        } else if (dotPos > 0) {
            if (!source.equals(".") && !source.equals(",")) {
                // Edits at or before the separator change the integer part, which has no limit
                // here.
                if (dend <= dotPos) {
                    return null;
                }
                // For example, with dest "12.34", dotPos is 2 and dlen is 5, giving 2 decimals.
                // With decimalDigits 2 and nothing selected, any further input after the separator
                // is dropped. Selected characters are replaced, so they are not counted.
                int decimalDigitsDest = dlen - (dotPos + 1) - (dend - dstart);
                if (decimalDigitsDest >= decimalDigits) {
                    return "";
                }
            } else {
                // A second separator is always dropped.
                return "";
            }

        } else {
            // if a dot is entered when dest doesn't contain any then don't add the source
            if ((source.equals(".") || source.equals(",")) && ((dlen - dend) > 2)) {
                return "";
            }
        }

        return null;
    }
}
