/*
 * Connects the seven views of the payment-history screen to the fields of a PaymentHistoryFragment
 * and later releases them. The constructor resolves each id inside the given root view and stores
 * the result in the matching field. unbind nulls the same fields and the target, so it works only
 * once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaymentHistoryFragment_ViewBinding implements Unbinder {
    private PaymentHistoryFragment target;

    @UiThread
    public PaymentHistoryFragment_ViewBinding(PaymentHistoryFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws at construction,
        // naming the field in the message, so these fields are never null while the binding is
        // live.
        target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'",
                AppCompatTextView.class);
        target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'",
                AppCompatTextView.class);
        target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'",
                AppCompatTextView.class);
        target.tvClientEmail = Utils.findRequiredViewAsType(source, R.id.tv_client_email, "field 'tvClientEmail'",
                AppCompatTextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'",
                AppCompatTextView.class);
        target.rcvPaymentHistory = Utils.findRequiredViewAsType(source, R.id.rcv_payment_history, "field 'rcvPaymentHistory'",
                RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'",
                SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentHistoryFragment target = this.target;
        // A repeat call throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references means the fragment no longer keeps the old view tree once
        // its view is destroyed.
        target.tvInvoiceNumber = null;
        target.tvClientName = null;
        target.tvClientPhone = null;
        target.tvClientEmail = null;
        target.tvNoData = null;
        target.rcvPaymentHistory = null;
        target.refreshLayout = null;
    }
}
