/*
 * Composite card-entry form that inflates card number, expiry and CVC fields, links their focus
 * and error labels, and turns their contents into Stripe card and payment-method objects. Optional
 * postal-code and name fields, a country and an email come from outside through the setUp and
 * setter methods, and they take part in validation and the built objects only when set.
 * validateAllFields is the gate: getCard calls it first and returns null on failure, and
 * getPaymentMethodCreateParams builds on getCard, so every build also refreshes the error state of
 * the fields. The brand reported by the number field decides the CVC length rule.
 */
package com.garvetor.mobiletechbooks.customview.credit;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.stripe.android.model.Address;
import com.stripe.android.model.Card;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.HashSet;
import java.util.Set;

public class AppCardInputView extends LinearLayout {
    @BindView(R.id.edtCardNumber)
    AppCardNumberEditText edtCardNumber;
    @BindView(R.id.edtExpiredDate)
    AppExpiryEditText edtExpiredDate;
    @BindView(R.id.edtCVC)
    AppStripeEditText edtCVC;
    @BindView(R.id.tvInvalidCardNumber)
    TextView tvInvalidCardNumber;
    @BindView(R.id.tvInvalidExpirationDate)
    TextView tvInvalidExpirationDate;
    @BindView(R.id.tvInvalidCVC)
    TextView tvInvalidCVC;

    /**
     * Starts as the unknown brand, so until the number field reports a brand the CVC must be
     * exactly 3 characters.
     */
    private String mCardBrand = CardBrand.Unknown.getCode();
    private EditText edtPostalCode;
    private EditText edtNameOnCard;
    /**
     * An empty string means no country; getCard only adds a non-empty value.
     */
    private String mCountry = "";
    /**
     * Only used by getPaymentMethodBillingDetails, which skips it when null or empty.
     */
    private String mCustomerEmail;

    public AppCardInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is attached to this view, and binding must happen before setListener, which
        // dereferences every bound field.
        View view = inflate(context, R.layout.app_card_input_view, this);
        ButterKnife.bind(this, view);
        setListener();
    }

    /**
     * Moves focus from number to expiry to CVC as each one is completed, and ties each field's
     * error callback to its label. On focus gain a visible label is hidden; on focus loss the
     * field is checked with the same test validateAllFields uses.
     */
    private void setListener() {
        edtCardNumber.setCardBrandChangeListener(this::updateCvc);
        edtCardNumber.setCardNumberCompleteListener(() -> edtExpiredDate.requestFocus());
        edtCardNumber.setErrorMessageListener(showError -> tvInvalidCardNumber.setVisibility(showError ? View.VISIBLE : View.GONE));
        edtCardNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && tvInvalidCardNumber.getVisibility() == VISIBLE) {
                tvInvalidCardNumber.setVisibility(View.GONE);
            } else if (!hasFocus) {
                boolean isValid = com.stripe.android.CardUtils.isValidCardNumber(edtCardNumber.getCardNumber());
                edtCardNumber.setShouldShowError(!isValid);
            }
        });

        edtExpiredDate.setExpiryDateEditListener(() -> edtCVC.requestFocus());
        edtExpiredDate.setErrorMessageListener(showError -> tvInvalidExpirationDate.setVisibility(showError ? View.VISIBLE : View.GONE));
        edtExpiredDate.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && tvInvalidExpirationDate.getVisibility() == VISIBLE) {
                tvInvalidExpirationDate.setVisibility(View.GONE);
            } else if (!hasFocus) {
                // A null from getValidDateFields means the date could not be parsed, so it counts
                // as invalid before isDateValid is asked.
                boolean isValid = edtExpiredDate.getValidDateFields() != null && edtExpiredDate.isDateValid();
                edtExpiredDate.setShouldShowError(!isValid);
            }
        });
        edtCVC.setErrorMessageListener(showError -> tvInvalidCVC.setVisibility(showError ? View.VISIBLE : View.GONE));
        edtCVC.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && tvInvalidCVC.getVisibility() == VISIBLE) {
                tvInvalidCVC.setVisibility(View.GONE);
            } else if (!hasFocus) {
                // Uses the brand last stored by updateCvc, so a brand change affects this check
                // without re-entering the number.
                boolean isValid = isCvcMaximalLength(mCardBrand, edtCVC.getText().toString());
                edtCVC.setShouldShowError(!isValid);
            }
        });
    }

    /**
     * Runs on every brand change from the number field: it stores the brand and resets the CVC
     * length limit, hint and error label to match it.
     */
    private void updateCvc(String cardBrand) {
        this.mCardBrand = cardBrand;

        if (CardBrand.AmericanExpress.getCode().equals(cardBrand)) {
            edtCVC.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CardBrand.AmericanExpress.getMaxCvcLength())});
            edtCVC.setHint(getResources().getString(R.string.cvc_amex_hint));
        } else {
            // Other brands are capped at 3; the filter limits only further typing, so
            // isCvcMaximalLength still checks the exact length.
            edtCVC.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            edtCVC.setHint(getResources().getString(R.string.cvc_number_hint));
        }

        tvInvalidCVC.setVisibility(View.GONE);

    }

    @Nullable
    public Card getCard() {
        // Validation runs even when the result is discarded, so calling getCard updates every
        // error indicator.
        boolean allFieldsValid = validateAllFields();
        if (allFieldsValid) {
            String cardNumber = edtCardNumber.getCardNumber();
            int[] validDateFields = edtExpiredDate.getValidDateFields();
            String cvc = edtCVC.getText().toString();
            // Index 0 is the month and index 1 the year, as Card.Builder takes them; the array is
            // non-null here because validation passed.
            Card.Builder builder = new Card.Builder(cardNumber, validDateFields[0], validDateFields[1], cvc);
            // The postal code is re-checked so that only a non-blank value of valid length becomes
            // the card's zip.
            if (edtPostalCode != null && edtPostalCode.getText().toString().trim().length() > 0
                    && isValidPostalCode(edtPostalCode.getText().toString())) {
                builder.addressZip(edtPostalCode.getText().toString());
            }

            if (edtNameOnCard != null && edtNameOnCard.getText().toString().trim().length() > 0) {
                builder.name(edtNameOnCard.getText().toString());
            }

            if (!mCountry.isEmpty()) {
                builder.country(mCountry);
            }
            Set<String> loggingTokens = new HashSet<>();
            loggingTokens.add("CardMultilineView");
            return builder
                    .loggingTokens(loggingTokens)
                    .build();
        }
        return null;
    }

    /**
     * Every check is computed before they are combined, so each field gets its error state updated
     * rather than stopping at the first failure.
     */
    public boolean validateAllFields() {
        boolean isValidCard = com.stripe.android.CardUtils.isValidCardNumber(edtCardNumber.getCardNumber());
        int[] validDateFields = edtExpiredDate.getValidDateFields();
        boolean isValidDate = validDateFields != null && edtExpiredDate.isDateValid();
        String cvc = edtCVC.getText().toString();
        boolean isValidCvc = isCvcMaximalLength(mCardBrand, cvc);
        edtCardNumber.setShouldShowError(!isValidCard);
        edtExpiredDate.setShouldShowError(!isValidDate);
        edtCVC.setShouldShowError(!isValidCvc);

        boolean isPostalCode = true;
        if (edtPostalCode != null) {
            // The length is tested on the raw text, so surrounding spaces count toward the 5 to 13
            // range.
            isPostalCode = isValidPostalCode(edtPostalCode.getText().toString());
            if (!isPostalCode) {
                edtPostalCode.setError(getContext().getString(R.string.invalid_postal_code));
                edtPostalCode.requestFocus();
            } else {
                edtPostalCode.setError(null);
            }
        }

        boolean isFillNameCard = true;
        if (edtNameOnCard != null) {
            isFillNameCard = edtNameOnCard.getText().toString().trim().length() > 0;
            if (!isFillNameCard) {
                edtNameOnCard.setError(getContext().getString(R.string.type_name_on_card));
                // The name field requests focus after the postal field, so when both are invalid
                // the name field ends up focused.
                edtNameOnCard.requestFocus();
            } else {
                edtNameOnCard.setError(null);
            }
        }


        return isValidCard && isValidDate && isValidCvc && isPostalCode && isFillNameCard;
    }

    public void setUpWithPostalCode(EditText edtPostalCode) {
        this.edtPostalCode = edtPostalCode;
    }

    public void setUpWithNameOnCard(EditText edtNameOnCard) {
        this.edtNameOnCard = edtNameOnCard;
    }

    public void setUpWithCountry(String country) {
        this.mCountry = country;
    }

    public void setCustomerEmail(String customerEmail) {
        this.mCustomerEmail = customerEmail;
    }

    /**
     * Requires an exact length after trimming: for a non-Amex brand "12" and "1234" fail and "123"
     * passes; for Amex the brand's maximum CVC length is required.
     */
    private boolean isCvcMaximalLength(String cardBrand, @Nullable String cvcValue) {
        if (cvcValue == null) {
            return false;
        }

        if (CardBrand.AmericanExpress.getCode().equals(cardBrand)) {
            return cvcValue.trim().length() == CardBrand.AmericanExpress.getMaxCvcLength();
        } else {
            return cvcValue.trim().length() == 3;
        }
    }

    private boolean isValidPostalCode(String postCode) {
        // Inclusive range: "12345" (5) and a 13-character value pass, "1234" (4) fails.
        return postCode.length() >= 5 && postCode.length() <= 13;
    }

    public PaymentMethodCreateParams.Card getPaymentMethodCreateParamsCard() {
        // Relies on getCard, so this card's number, expiry and CVC have passed validateAllFields;
        // the fifth argument is an empty string and the logging token matches getCard's.
        Card stripeCard = getCard();
        Set<String> loggingTokens = new HashSet<>();
        loggingTokens.add("CardMultilineView");
        return new PaymentMethodCreateParams.Card(
                stripeCard.getNumber(),
                stripeCard.getExpMonth(),
                stripeCard.getExpYear(),
                stripeCard.getCvc(),
                "",
                loggingTokens
        );
    }

    public PaymentMethod.BillingDetails getPaymentMethodBillingDetails() {
        final PaymentMethod.BillingDetails.Builder builder = new PaymentMethod.BillingDetails.Builder();

        // The name is copied whenever the field is set, even if blank, unlike getCard, which skips
        // a blank name.
        if (edtNameOnCard != null) {
            builder.setName(edtNameOnCard.getText().toString());
        }
        if (!TextUtils.isEmpty(mCustomerEmail)) {
            builder.setEmail(mCustomerEmail);
        }

        final Address.Builder addBuilder = new Address.Builder();
        if (edtPostalCode != null) {
            addBuilder.setPostalCode(edtPostalCode.getText().toString());
        }

        // An address is always attached; it carries only the postal code, and only if that field
        // was set.
        builder.setAddress(addBuilder.build());

        return builder.build();
    }

    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        // Combines the card and billing details built from the same field state.
        return PaymentMethodCreateParams.create(getPaymentMethodCreateParamsCard(), getPaymentMethodBillingDetails());
    }

    public boolean isEmptyCard() {
        // True only when all three fields are blank after trimming; it touches no error state and
        // ignores the optional fields.
        return edtCardNumber.getText().toString().trim().isEmpty()
                && edtExpiredDate.getText().toString().trim().isEmpty()
                && edtCVC.getText().toString().trim().isEmpty();
    }
}
