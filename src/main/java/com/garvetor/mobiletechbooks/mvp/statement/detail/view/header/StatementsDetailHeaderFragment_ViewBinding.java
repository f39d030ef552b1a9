/*
 * Connects StatementsDetailHeaderFragment to its layout: it fills the four TextView fields and
 * routes clicks on the unpaid button to viewUnpaid. unbind nulls those fields and removes the
 * click listener, and it may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.view.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class StatementsDetailHeaderFragment_ViewBinding implements Unbinder {
  private StatementsDetailHeaderFragment target;

  /**
   * Kept after the constructor only so unbind can detach the listener from this view.
   */
  private View statementDetailViewUnpaid;

  @UiThread
  public StatementsDetailHeaderFragment_ViewBinding(final StatementsDetailHeaderFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.labelUnpaid = Utils.findRequiredViewAsType(source, R.id.labelUnpaid, "field 'labelUnpaid'", TextView.class);
    target.labelTotal = Utils.findRequiredViewAsType(source, R.id.labelTotal, "field 'labelTotal'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.statement_detail_big_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.statement_detail_view_unpaid, "method 'viewUnpaid'");
    statementDetailViewUnpaid = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // finished, which stops the filter broadcast from being sent twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewUnpaid(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementsDetailHeaderFragment target = this.target;
    // A second unbind call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.labelUnpaid = null;
    target.labelTotal = null;
    target.tvAmount = null;

    // Removing the listener drops its captured reference to the fragment, so a view that outlives
    // the binding no longer points at it.
    statementDetailViewUnpaid.setOnClickListener(null);
    statementDetailViewUnpaid = null;
  }
}
