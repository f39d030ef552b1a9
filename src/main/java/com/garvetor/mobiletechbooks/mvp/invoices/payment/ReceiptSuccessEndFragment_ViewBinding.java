/*
 * Connects the end-of-receipt fragment's back button to its btBack field and its onBackToIV
 * handler, and undoes that link on unbind. The constructor looks up the view, stores it in the
 * fragment and keeps its own reference so that unbind can later detach the listener. unbind may
 * run only once.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ReceiptSuccessEndFragment_ViewBinding implements Unbinder {
  private ReceiptSuccessEndFragment target;

  /**
   * Kept apart from target.btBack so the listener can still be removed after the fragment's field
   * has been cleared.
   */
  private View viewBack;

  @UiThread
  public ReceiptSuccessEndFragment_ViewBinding(final ReceiptSuccessEndFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.receipt_end_back_to_invoice, "field 'btBack' and method 'onBackToIV'");
    target.btBack = Utils.castView(view, R.id.receipt_end_back_to_invoice, "field 'btBack'", Button.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToIV();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptSuccessEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
