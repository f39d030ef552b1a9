/*
 * Binds the invoice body fragment's three action TextViews and its checklist view from the
 * inflated layout into the fragment's fields, after the base binding has bound the inherited
 * views. unbind nulls these fields and then hands over to the base unbind.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail.body;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.body.BaseDetailBodyESTWOIVFragment_ViewBinding;

public class InvoiceDetailContentFragment_ViewBinding extends BaseDetailBodyESTWOIVFragment_ViewBinding {
    /**
     * Kept until unbind so it can be cleared; null afterwards marks the binding as released.
     */
    private InvoiceDetailContentFragment target;

    @UiThread
    public InvoiceDetailContentFragment_ViewBinding(InvoiceDetailContentFragment target, View source) {
        super(target, source);

        this.target = target;

        // The lookup throws if the id is absent from the layout or the view is not a TextView, so
        // any layout change has to keep these ids.
        target.addWorkOrderTv = Utils.findRequiredViewAsType(source, R.id.add_work_order_tv, "field 'addWorkOrderTv'", TextView.class);
        target.paymentHistoryTv = Utils.findRequiredViewAsType(source, R.id.payment_history_tv, "field 'paymentHistoryTv'", TextView.class);
        target.viewSignatureTv = Utils.findRequiredViewAsType(source, R.id.view_signature_tv, "field 'viewSignatureTv'", TextView.class);
        target.mChecklistView = Utils.findRequiredView(source, R.id.checklist_view, "field 'mChecklistView'");
    }

    @Override
    public void unbind() {
        InvoiceDetailContentFragment target = this.target;
        // Calling unbind a second time fails at once instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addWorkOrderTv = null;
        target.paymentHistoryTv = null;
        target.viewSignatureTv = null;
        target.mChecklistView = null;

        // Own fields are cleared before the base class clears the inherited ones.
        super.unbind();
    }
}
