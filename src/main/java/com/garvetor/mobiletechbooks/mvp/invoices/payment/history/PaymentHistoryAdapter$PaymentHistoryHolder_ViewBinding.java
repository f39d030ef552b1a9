/*
 * Binds the six views of one payment-history row into the fields of a PaymentHistoryHolder and
 * releases them again. ButterKnife.bind in the holder's constructor resolves to this class by
 * name. unbind nulls the same six fields and can succeed only once.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaymentHistoryAdapter$PaymentHistoryHolder_ViewBinding implements Unbinder {
    private PaymentHistoryAdapter.PaymentHistoryHolder target;

    @UiThread
    public PaymentHistoryAdapter$PaymentHistoryHolder_ViewBinding(PaymentHistoryAdapter.PaymentHistoryHolder target, View source) {
        this.target = target;

        // All six lookups are required, so a row layout that lacks any of these ids, or holds a
        // different view type, fails when the holder is built rather than later when onBindData
        // writes to it.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
        target.tvDatePayment = Utils.findRequiredViewAsType(source, R.id.tv_date_payment, "field 'tvDatePayment'", AppCompatTextView.class);
        target.tvMethodPayment = Utils.findRequiredViewAsType(source, R.id.tv_method_payment, "field 'tvMethodPayment'", AppCompatTextView.class);
        target.tvOfflinePayment = Utils.findRequiredViewAsType(source, R.id.tv_offline_payment, "field 'tvOfflinePayment'", AppCompatTextView.class);
        target.tvViewReceipt = Utils.findRequiredViewAsType(source, R.id.tv_view_receipt, "field 'tvViewReceipt'", AppCompatTextView.class);
        target.imvCreditCard = Utils.findRequiredViewAsType(source, R.id.imv_credit_card, "field 'imvCreditCard'", AppCompatImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentHistoryAdapter.PaymentHistoryHolder target = this.target;
        // This throws on a repeat call, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPrice = null;
        target.tvDatePayment = null;
        target.tvMethodPayment = null;
        target.tvOfflinePayment = null;
        target.tvViewReceipt = null;
        target.imvCreditCard = null;
    }
}
