/*
 * Wires the failed-payment fragment's button, text view and click handler to the inflated layout,
 * and later undoes that wiring. The constructor looks up both views by id and fails if either one
 * is missing. It keeps the button in view7f090638 so its listener can be removed later. unbind
 * clears the fields and the listener, and a second unbind throws.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaymentFailedFragment_ViewBinding implements Unbinder {
    private PaymentFailedFragment target;

    private View view7f090638;

    @UiThread
    public PaymentFailedFragment_ViewBinding(final PaymentFailedFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.payment_fail_back_to_invoice, "field 'btnBack' and method 'backToInvoice'");
        target.btnBack = Utils.castView(view, R.id.payment_fail_back_to_invoice, "field 'btnBack'", Button.class);
        view7f090638 = view;
        // The debouncing listener drops rapid repeat taps, so backToInvoice does not run twice for
        // one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backToInvoice();
            }
        });
        target.tvMess = Utils.findRequiredViewAsType(source, R.id.fragment_payment_failed_mess, "field 'tvMess'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentFailedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are cleared is what makes any later unbind call hit
        // the exception above.
        this.target = null;

        target.btnBack = null;
        target.tvMess = null;

        // Removing the listener drops the view's reference to the anonymous listener and, through
        // it, to the fragment.
        view7f090638.setOnClickListener(null);
        view7f090638 = null;
    }
}
