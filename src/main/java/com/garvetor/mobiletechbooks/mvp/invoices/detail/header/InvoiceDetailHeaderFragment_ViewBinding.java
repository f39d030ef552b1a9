/*
 * Binds the header fragment's bottom line view and balance-due TextView after the base binding has
 * bound the inherited header views. unbind clears both fields, then the base bindings.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.header.BaseDetailHeaderESTWOIVFragment_ViewBinding;

public class InvoiceDetailHeaderFragment_ViewBinding extends BaseDetailHeaderESTWOIVFragment_ViewBinding {
    private InvoiceDetailHeaderFragment target;

    @UiThread
    public InvoiceDetailHeaderFragment_ViewBinding(InvoiceDetailHeaderFragment target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the id is missing, or for balanceDueTv if the view is not a
        // TextView.
        target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        target.balanceDueTv = Utils.findRequiredViewAsType(source, R.id.tv_balance_due, "field 'balanceDueTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoiceDetailHeaderFragment target = this.target;
        // A repeated unbind throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLineBottom = null;
        target.balanceDueTv = null;
        // The base class clears its views only after this class has cleared its own.
        super.unbind();
    }
}
