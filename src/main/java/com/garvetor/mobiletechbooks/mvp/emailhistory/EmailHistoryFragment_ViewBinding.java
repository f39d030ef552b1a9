/*
 * Connects EmailHistoryFragment to its layout. It stores the RecyclerView and the empty-state
 * TextView in the fragment's fields and sends clicks on the done button to onDone. unbind clears
 * the fields and removes the listener, and after that this binding cannot be used again.
 */
package com.garvetor.mobiletechbooks.mvp.emailhistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EmailHistoryFragment_ViewBinding implements Unbinder {
  private EmailHistoryFragment target;

  private View viewBtnDone;

  @UiThread
  public EmailHistoryFragment_ViewBinding(final EmailHistoryFragment target, View source) {
    this.target = target;

    target.rvEmailHistory = Utils.findRequiredViewAsType(source, R.id.rv_email_history, "field 'rvEmailHistory'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDone'");
    // The button is kept only so unbind can remove its listener.
    viewBtnDone = view;
    // DebouncingOnClickListener drops a click that comes right after an earlier one, so a quick
    // double tap runs onDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDone(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEmailHistory = null;
    target.tvEmpty = null;

    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
