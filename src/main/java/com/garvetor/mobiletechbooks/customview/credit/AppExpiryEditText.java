/*
 * Formats a card expiry field as the user types and checks the date typed. The constructor limits
 * input to digits and "/" with at most 5 characters, and attaches a watcher that sends each edit
 * to format. format rewrites the text to "MM/YY" and, once four digits form a month that has not
 * ended, notifies the listener. getValidDateFields and isDateValid both parse the current text
 * afresh, so they can be called at any time.
 */
package com.garvetor.mobiletechbooks.customview.credit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.Calendar;

/**
 * Card expiry field "MM/YY": the slash is put in by itself after the month, a leading digit above
 * 1 becomes "0N". The date is read back as {month, four-digit year}; it is valid while that month has not
 * ended.
 */
public class AppExpiryEditText extends AppStripeEditText {

    /**
     * Callback fired from format each time an edit leaves four digits that form a valid, unexpired
     * date.
     */
    interface ExpiryDateEditListener {
        void onExpiryDateComplete();
    }

    @Nullable
    private ExpiryDateEditListener mExpiryDateEditListener;
    /**
     * Set while format rewrites the text itself, so the watcher skips the change that rewrite
     * causes.
     */
    private boolean isFormatting;

    public AppExpiryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789/"));
        // Five characters is exactly "MM/YY".
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // editable.replace inside format fires afterTextChanged again; without this check
                // format would call itself recursively.
                if (!isFormatting) {
                    format(s);
                }
            }
        });
    }

    void setExpiryDateEditListener(@Nullable ExpiryDateEditListener listener) {
        mExpiryDateEditListener = listener;
    }

    private void format(Editable editable) {
        // Works on digits only, so a typed, pasted or deleted slash is dropped and then put back
        // in the right place.
        String digits = editable.toString().replaceAll("\\D", "");
        // A first digit of 2 to 9 cannot start a two-digit month, so "4" becomes "04"; "1" is left
        // alone because it may be followed by 0 to 2.
        if (digits.length() == 1 && digits.charAt(0) > '1') {
            digits = "0" + digits;
        }
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        // The slash appears only once a third digit exists: "123" becomes "12/3", while "12" stays
        // "12". Deleting back to two digits therefore also removes a trailing slash.
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        isFormatting = true;
        if (!formatted.equals(editable.toString())) {
            editable.replace(0, editable.length(), formatted);
        }
        isFormatting = false;
        // The listener is called only for a full, parseable and unexpired date; "13/25" has four
        // digits but no valid month, so nothing happens.
        if (digits.length() == 4 && getValidDateFields() != null && isDateValid()) {
            setShouldShowError(false);
            if (mExpiryDateEditListener != null) {
                mExpiryDateEditListener.onExpiryDateComplete();
            }
        }
    }

    /**
     * {month 1..12, four-digit year}, or null while the text is not a full month and year.
     */
    @Nullable
    public int[] getValidDateFields() {
        String digits = getText() == null ? "" : getText().toString().replaceAll("\\D", "");
        if (digits.length() != 4) {
            return null;
        }
        // The first two digits are the month; "08/27" gives month 8 and year 2000 + 27 = 2027.
        int month = Integer.parseInt(digits.substring(0, 2));
        if (month < 1 || month > 12) {
            return null;
        }
        int year = 2000 + Integer.parseInt(digits.substring(2));
        return new int[]{month, year};
    }

    /**
     * True while the month typed has not ended.
     */
    public boolean isDateValid() {
        int[] fields = getValidDateFields();
        if (fields == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the 1..12 month held in fields.
        int month = now.get(Calendar.MONTH) + 1;
        // A later year always passes; in the current year the month must be the current one or
        // later. With the current month at 7, fields {7, that year} pass and {6, that year} fail.
        return fields[1] > year || (fields[1] == year && fields[0] >= month);
    }
}
