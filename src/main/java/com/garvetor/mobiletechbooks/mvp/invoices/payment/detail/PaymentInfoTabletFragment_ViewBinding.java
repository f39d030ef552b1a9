/*
 * Binds the fragment's nine text views to the views with matching ids under a given root view, and
 * clears those references again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaymentInfoTabletFragment_ViewBinding implements Unbinder {
  private PaymentInfoTabletFragment target;

  @UiThread
  public PaymentInfoTabletFragment_ViewBinding(PaymentInfoTabletFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, naming the quoted field in the message.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'tvInvoice'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", AppCompatTextView.class);
    target.tvPO = Utils.findRequiredViewAsType(source, R.id.tvPO, "field 'tvPO'", AppCompatTextView.class);
    target.tvDiscountInfo = Utils.findRequiredViewAsType(source, R.id.tvDiscountInfo, "field 'tvDiscountInfo'", AppCompatTextView.class);
    target.tvTotalPaid = Utils.findRequiredViewAsType(source, R.id.tvTotalPaid, "field 'tvTotalPaid'", AppCompatTextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", AppCompatTextView.class);
    target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", AppCompatTextView.class);
    target.tvClientEmail = Utils.findRequiredViewAsType(source, R.id.tv_client_email, "field 'tvClientEmail'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentInfoTabletFragment target = this.target;
    // A second unbind throws, because target is nulled right after this check. The field
    // references are then cleared so the fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvInvoice = null;
    target.tvDate = null;
    target.tvPO = null;
    target.tvDiscountInfo = null;
    target.tvTotalPaid = null;
    target.tvClientName = null;
    target.tvClientPhone = null;
    target.tvClientEmail = null;
  }
}
