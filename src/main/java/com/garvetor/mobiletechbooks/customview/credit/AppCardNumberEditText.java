/*
 * Reformats the field on each text change. The text is stripped to digits, the brand is guessed
 * from them by the Stripe card utilities, extra digits are cut to that brand's maximum, and the
 * brand's own grouping is written back. A brand change goes to one listener. Completion goes to
 * another once the digit count reaches the maximum and the number passes the validity check.
 */
package com.garvetor.mobiletechbooks.customview.credit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.stripe.android.CardUtils;
import com.stripe.android.model.CardBrand;

/**
 * Card number field: keeps the digits grouped the way the card's brand prints them
 * ("4242 4242 4242 4242", Amex "3782 822463 10005"), limits the length to the brand's, tells the
 * brand as it changes, and says when a complete, valid number has been typed.
 */
public class AppCardNumberEditText extends AppStripeEditText {

    interface CardBrandChangeListener {
        void onCardBrandChanged(String brandCode);
    }

    interface CardNumberCompleteListener {
        void onCardNumberComplete();
    }

    private CardBrand mCardBrand = CardBrand.Unknown;
    @Nullable
    private CardBrandChangeListener mCardBrandChangeListener;
    @Nullable
    private CardNumberCompleteListener mCardNumberCompleteListener;
    /**
     * Replacing the text inside format fires afterTextChanged again; this flag stops that nested
     * call from formatting a second time.
     */
    private boolean isFormatting;

    public AppCardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(android.text.method.DigitsKeyListener.getInstance("0123456789 "));
        // Until the first edit, the length is capped by the unknown brand's default.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CardBrand.Unknown.getDefaultMaxLengthWithSpaces())});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isFormatting) {
                    format(s);
                }
            }
        });
    }

    void setCardBrandChangeListener(@Nullable CardBrandChangeListener listener) {
        mCardBrandChangeListener = listener;
        if (listener != null) {
            // A newly set brand listener hears the current brand at once instead of waiting for
            // typing.
            listener.onCardBrandChanged(mCardBrand.getCode());
        }
    }

    void setCardNumberCompleteListener(@Nullable CardNumberCompleteListener listener) {
        mCardNumberCompleteListener = listener;
    }

    /**
     * The digits typed, without the spaces.
     */
    public String getCardNumber() {
        return getText() == null ? "" : getText().toString().replaceAll("\\s", "");
    }

    private void format(Editable editable) {
        // Every non-digit, spaces included, is dropped, so pasted or edited text is regrouped from
        // scratch.
        String digits = editable.toString().replaceAll("\\D", "");
        CardBrand brand = CardUtils.getPossibleCardBrand(digits);
        if (brand != mCardBrand) {
            mCardBrand = brand;
            if (mCardBrandChangeListener != null) {
                mCardBrandChangeListener.onCardBrandChanged(brand.getCode());
            }
        }
        int maxDigits = brand.getMaxLengthForCardNumber(digits);
        if (digits.length() > maxDigits) {
            digits = digits.substring(0, maxDigits);
        }
        String formatted = brand.formatNumber(digits);
        isFormatting = true;
        // The new cap is set before the replace because the field's filters also apply to that
        // replace; with the old cap, a longer formatted number could be cut short.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(brand.getMaxLengthWithSpacesForCardNumber(digits))});
        // Skipping an identical replace avoids firing the text watchers when nothing changed.
        if (!formatted.equals(editable.toString())) {
            editable.replace(0, editable.length(), formatted);
        }
        isFormatting = false;
        // Both checks are needed: a full-length number can still fail validation, and then no
        // completion is signalled and the error state is left as it was.
        if (digits.length() == maxDigits && CardUtils.isValidCardNumber(digits)) {
            setShouldShowError(false);
            if (mCardNumberCompleteListener != null) {
                mCardNumberCompleteListener.onCardNumberComplete();
            }
        }
    }
}
