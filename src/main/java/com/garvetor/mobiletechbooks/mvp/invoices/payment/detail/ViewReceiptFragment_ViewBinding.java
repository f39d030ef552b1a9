/*
 * Wires the views of a receipt screen into the fields of a ViewReceiptFragment and later releases
 * them. The constructor looks up each id inside the given root view and assigns the result to the
 * matching fragment field. unbind nulls every field it set and drops the target, so each binding
 * can be released only once.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;

public class ViewReceiptFragment_ViewBinding implements Unbinder {
    private ViewReceiptFragment target;

    @UiThread
    public ViewReceiptFragment_ViewBinding(ViewReceiptFragment target, View source) {
        // Kept so unbind can reach the same fragment; nulling it later is what marks this binding
        // as spent.
        this.target = target;

        // Required lookups throw at construction if the id is absent or the view has another type,
        // and the quoted field name goes into that error message.
        target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'",
                AppCompatTextView.class);
        target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'",
                AppCompatTextView.class);
        target.mTopNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNaviBar, "field 'mTopNavigationBar'",
                NormalTopNavigationBar.class);
        target.tvAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_amount_label, "field 'tvAmountLabel'",
                AppCompatTextView.class);

        // Optional lookups leave the field null when the layout has no view with that id, so code
        // that reads tvDate through tvClientEmail must allow for null.
        target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
        target.tvPO = Utils.findOptionalViewAsType(source, R.id.tv_po, "field 'tvPO'", AppCompatTextView.class);
        target.tvClientName = Utils.findOptionalViewAsType(source, R.id.tv_client_name, "field 'tvClientName'",
                AppCompatTextView.class);
        target.tvClientPhone = Utils.findOptionalViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'",
                AppCompatTextView.class);
        target.tvClientEmail = Utils.findOptionalViewAsType(source, R.id.tv_client_email, "field 'tvClientEmail'",
                AppCompatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewReceiptFragment target = this.target;
        // A second call finds target already null and throws rather than clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the references lets the fragment outlive its view hierarchy without holding on
        // to the old views.
        target.tvPaymentAmount = null;
        target.tvInvoiceNumber = null;
        target.mTopNavigationBar = null;
        target.tvAmountLabel = null;
        target.tvDate = null;
        target.tvPO = null;
        target.tvClientName = null;
        target.tvClientPhone = null;
        target.tvClientEmail = null;
    }
}
