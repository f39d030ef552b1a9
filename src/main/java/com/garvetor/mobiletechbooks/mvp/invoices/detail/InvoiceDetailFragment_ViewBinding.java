/*
 * Finds the invoice detail fragment's three buttons and three layout views in an inflated view and
 * stores them on the fragment, after the parent binding has bound its own views. The button
 * lookups must succeed, while the layout views may be absent and left null. unbind clears the same
 * fields, then lets the parent clear its own.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.BaseDetailESTWOIVFragment_ViewBinding;

public class InvoiceDetailFragment_ViewBinding extends BaseDetailESTWOIVFragment_ViewBinding {
  private InvoiceDetailFragment target;

  @UiThread
  public InvoiceDetailFragment_ViewBinding(InvoiceDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails when the id is missing or has another view type, and the quoted text
    // names the field in that failure.
    target.mPayInvoiceBtn = Utils.findRequiredViewAsType(source, R.id.pay_invoice_btn, "field 'mPayInvoiceBtn'", Button.class);
    target.mTechPayBtn = Utils.findRequiredViewAsType(source, R.id.techpay_invoice_btn, "field 'mTechPayBtn'", Button.class);
    target.mCloseInvoiceBtn = Utils.findRequiredViewAsType(source, R.id.close_invoice_btn, "field 'mCloseInvoiceBtn'", Button.class);
    // An optional lookup leaves the field null when the layout has no such id, so the fragment
    // must null-check these three views.
    target.llFakeInitEmptyInvoice = Utils.findOptionalViewAsType(source, R.id.ll_fake_init_empty_invoice, "field 'llFakeInitEmptyInvoice'", LinearLayout.class);
    target.tvAddWorkOrderFake = Utils.findOptionalViewAsType(source, R.id.tv_add_work_order_fake, "field 'tvAddWorkOrderFake'", TextView.class);
    target.groupBtns = Utils.findOptionalViewAsType(source, R.id.group_btns, "field 'groupBtns'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceDetailFragment target = this.target;
    // A second unbind fails here, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayInvoiceBtn = null;
    target.mTechPayBtn = null;
    target.mCloseInvoiceBtn = null;
    target.llFakeInitEmptyInvoice = null;
    target.tvAddWorkOrderFake = null;
    target.groupBtns = null;

    // The parent is cleared last, the reverse of the constructor, which binds the parent first.
    super.unbind();
  }
}
