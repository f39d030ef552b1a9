/*
 * Ties the receipt start fragment's six annotated fields to views in its layout, and routes clicks
 * on the send and no-thanks views to its single onClick method. Each lookup fails at bind time if
 * the id is missing or the view has the wrong type. The two clickable views are also kept here, so
 * unbind can strip their listeners after the fragment's fields have been nulled. unbind throws on
 * a second call.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ReceiptSuccessStartFragment_ViewBinding implements Unbinder {
  private ReceiptSuccessStartFragment target;

  private View viewNoThanks;

  private View viewSend;

  @UiThread
  public ReceiptSuccessStartFragment_ViewBinding(final ReceiptSuccessStartFragment target,
      View source) {
    this.target = target;

    View view;
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.receipt_start_email, "field 'edEmail'", EditText.class);
    target.edText = Utils.findRequiredViewAsType(source, R.id.receipt_start_text, "field 'edText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.receipt_start_no_thanks, "field 'tvNoThanks' and method 'onClick'");
    target.tvNoThanks = Utils.castView(view, R.id.receipt_start_no_thanks, "field 'tvNoThanks'", TextView.class);
    viewNoThanks = view;
    // The debounced listener passes the clicked view through, so onClick tells the two buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_start_send, "field 'btSend' and method 'onClick'");
    target.btSend = Utils.castView(view, R.id.receipt_start_send, "field 'btSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.midLine = Utils.findRequiredViewAsType(source, R.id.gl_mid, "field 'midLine'", Guideline.class);
    target.vPhoneInfo = Utils.findRequiredView(source, R.id.receipt_linear_info, "field 'vPhoneInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptSuccessStartFragment target = this.target;
    // Because target is cleared first, a repeated unbind fails loudly instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edEmail = null;
    target.edText = null;
    target.tvNoThanks = null;
    target.btSend = null;
    target.midLine = null;
    target.vPhoneInfo = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, which would
    // otherwise outlive the binding.
    viewNoThanks.setOnClickListener(null);
    viewNoThanks = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
