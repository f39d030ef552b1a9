/*
 * Text field that shows an error state in one of two ways: by passing the flag to a registered
 * ErrorMessageListener or, with no listener, by turning its own text red or black. Either way the
 * latest flag is kept in mShouldShowError.
 */
package com.garvetor.mobiletechbooks.customview.credit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;

public class AppStripeEditText extends AppCompatEditText {

    interface ErrorMessageListener {

        void displayErrorMessage(boolean shouldDisplayErrorMessage);
    }

    private boolean mShouldShowError;
    private ErrorMessageListener mErrorMessageListener;

    public AppStripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null brings back the fallback of recoloring the text itself.
     */
    void setErrorMessageListener(@Nullable ErrorMessageListener listener) {
        mErrorMessageListener = listener;
    }

    public void setShouldShowError(boolean shouldShowError) {
        // With a listener set, the text color is left unchanged and only the listener is told.
        if (mErrorMessageListener != null) {
            mErrorMessageListener.displayErrorMessage(shouldShowError);
            mShouldShowError = shouldShowError;

        } else {
            mShouldShowError = shouldShowError;
            if (shouldShowError) {
                this.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            } else {
                this.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
            refreshDrawableState();
        }
    }
}
