/*
 * Connects each annotated view field of ViewReceiptContentFragment to its view inside a given root
 * view and later releases those references. The constructor resolves every id and casts it to the
 * field's declared type. The required lookup throws if an id is missing from the layout. unbind
 * clears the back reference first and then nulls every view field, so the fragment holds no views
 * after its view is torn down. unbind may be called only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ViewReceiptContentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. Nulling it in unbind marks the binding as used up.
   */
  private ViewReceiptContentFragment target;

  /**
   * Must run on the UI thread with the inflated root that contains every id listed below.
   */
  @UiThread
  public ViewReceiptContentFragment_ViewBinding(ViewReceiptContentFragment target, View source) {
    this.target = target;

    target.tvPaymentMethodLabel = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_label, "field 'tvPaymentMethodLabel'", AppCompatTextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", AppCompatTextView.class);
    target.tvTotalPaid = Utils.findRequiredViewAsType(source, R.id.tv_total_paid, "field 'tvTotalPaid'", AppCompatTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", AppCompatTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'", AppCompatTextView.class);
    target.ivEvidence = Utils.findRequiredViewAsType(source, R.id.iv_evidence, "field 'ivEvidence'", AppCompatImageView.class);
    // The progress view and the evidence group are bound as plain View because the fragment
    // declares them as View, so no cast is needed.
    target.vLoading = Utils.findRequiredView(source, R.id.pB_loading, "field 'vLoading'");
    target.mTvPaymentAccepted = Utils.findRequiredViewAsType(source, R.id.tv_payment_accepted, "field 'mTvPaymentAccepted'", AppCompatTextView.class);
    target.mTvPaymentNote = Utils.findRequiredViewAsType(source, R.id.tv_payment_note, "field 'mTvPaymentNote'", AppCompatTextView.class);
    target.ivEvidenceGroup = Utils.findRequiredView(source, R.id.iv_evidence_group, "field 'ivEvidenceGroup'");
    target.mTvExpandEv = Utils.findRequiredViewAsType(source, R.id.tv_expand_ev, "field 'mTvExpandEv'", TextView.class);
    target.btnEmailReceipt = Utils.findRequiredViewAsType(source, R.id.btnEmailReceipt, "field 'btnEmailReceipt'", Button.class);
    target.mDeletePayment = Utils.findRequiredViewAsType(source, R.id.tv_delete_payment, "field 'mDeletePayment'", TextView.class);
    target.tvTipAmount = Utils.findRequiredViewAsType(source, R.id.tv_tip_amount, "field 'tvTipAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewReceiptContentFragment target = this.target;
    // A second unbind call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so even an exception part way through leaves this
    // binding marked as cleared.
    this.target = null;

    target.tvPaymentMethodLabel = null;
    target.tvPaymentMethod = null;
    target.tvTotalPaid = null;
    target.tvDateTime = null;
    target.tvCompanyName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvInvoiceNumber = null;
    target.ivEvidence = null;
    target.vLoading = null;
    target.mTvPaymentAccepted = null;
    target.mTvPaymentNote = null;
    target.ivEvidenceGroup = null;
    target.mTvExpandEv = null;
    target.btnEmailReceipt = null;
    target.mDeletePayment = null;
    target.tvTipAmount = null;
  }
}
