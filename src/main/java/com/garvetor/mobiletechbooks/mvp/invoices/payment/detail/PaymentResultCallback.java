/*
 * Turns the result of a Stripe PaymentIntent confirmation into a single success flag and message
 * for a listener. The fragment is held weakly, and both callbacks return without notifying the
 * listener once it has been collected. The fragment is also needed to load the fallback failure
 * text.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.R;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.ref.WeakReference;

public class PaymentResultCallback implements ApiResultCallback<PaymentIntentResult> {
    @NonNull
    private final WeakReference<Fragment> mFragmentRef;
    private OnConfirmPaymentStripeListener mListener;

    public PaymentResultCallback(@NonNull Fragment fragment, OnConfirmPaymentStripeListener listener) {
        mFragmentRef = new WeakReference<>(fragment);
        mListener = listener;
    }

    @Override
    public void onSuccess(@NonNull PaymentIntentResult result) {
        final Fragment fragment = mFragmentRef.get();
        if (fragment == null) {
            return;
        }

        PaymentIntent paymentIntent = result.getIntent();
        StripeIntent.Status status = paymentIntent.getStatus();
        String message;
        // Succeeded reports true with an empty message. RequiresPaymentMethod reports false with
        // the last payment error's message, or the generic failure string when there is none. Any
        // other status reaches neither branch, so the listener is not called.
        if (status == StripeIntent.Status.Succeeded) {
            // Payment completed successfully
            Log.d("Payment completed", "id: " + paymentIntent.getId());
            mListener.onComplete(true, "");

        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            // Payment failed, report the last payment error if any
            PaymentIntent.Error error = paymentIntent.getLastPaymentError();
            if (error != null) {
                message = error.getMessage();
            } else {
                message = fragment.getString(R.string.opps_payment_failed);
            }
            mListener.onComplete(false, message);
        }
    }

    @Override
    public void onError(@NonNull Exception e) {
        final Fragment fragment = mFragmentRef.get();
        if (fragment == null) {
            return;
        }
        // Reports failure with the exception's message, which may be null.
        mListener.onComplete(false, e.getMessage());
        Log.e("Payment failed", "onError: " + e.getMessage());
    }

    /**
     * Called with true and an empty message on success, or with false and a reason on failure.
     */
    public interface OnConfirmPaymentStripeListener {
        void onComplete(boolean isSuccess, String message);
    }

}
