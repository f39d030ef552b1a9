/*
 * Edit text that keeps a unit after a numeric value, separated by a space, instead of in front of
 * it. The parent's afterPrefixTextChange hook rewrites the text into that form, and
 * onSelectionChanged keeps the cursor out of the unit.
 */
package com.garvetor.mobiletechbooks.customview.editText;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;

import java.util.Objects;

public class ThicknessEditText extends PrefixEditText {

    public ThicknessEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void afterPrefixTextChange(Editable s) {
        String regularText = s.toString().trim();
        int length = regularText.length();
        // A lone "." or "-" is kept so a number can start with it.
        if (length == 0 || mPrefix == null || (length == 1 && (s.toString().startsWith(".") || s.toString().startsWith("-")))) {
            return;
        }
        if (!regularText.endsWith(mPrefix)) {
            String newText = regularText.replaceAll(mPrefix, "").replaceAll(" ", "");
            // One trailing character that is not a digit, "-" or "." is dropped, e.g. unit "mm"
            // and text "12 mma" give "12", then "12 mm".
            if (!Character.isDigit(newText.charAt(newText.length() - 1)) && !newText.endsWith("-") && !newText.endsWith(".")) {
                newText = newText.substring(0, newText.length() - 1);
            }
            setText(newText + " " + mPrefix);
            if (isFocused()) {
                Selection.setSelection(getText(), Objects.requireNonNull(getText()).length());
            }
        }
        if (!isOnlyPrefix) {
            isOnlyPrefix = regularText.equalsIgnoreCase(mPrefix);
        }
        // Text equal to the unit alone, such as "mm" after every digit is deleted, is cleared.
        if (isOnlyPrefix) {
            setText("");
            isOnlyPrefix = false;
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (getText() != null) {
            if (getText().length() == 0) return;
            if ((selEnd == getText().length() || selStart == (getText().length() - 1)
                    || selStart == (getText().length() - 2))) {
                // Three back from the end lands before the space of a two-character unit, e.g. "12
                // mm" puts the cursor at 2.
                int index = getText().length() - 3;
                Selection.setSelection(getText(), index < 0 ? 0 : index);
            }
        }
    }

}
