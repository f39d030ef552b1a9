/*
 * Connects the fragment to its layout by filling the list, select-all row and label fields from
 * the root view. It also routes clicks on the done button to onClickDone. The done button is held
 * in its own field because the fragment keeps no reference to it, yet its listener must be removed
 * on unbind. unbind clears the fields and the listener, and may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SchedulingServicesFragment_ViewBinding implements Unbinder {
  private SchedulingServicesFragment target;

  private View viewBtnDone;

  @UiThread
  public SchedulingServicesFragment_ViewBinding(final SchedulingServicesFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcvService = Utils.findRequiredViewAsType(source, R.id.rcv_service, "field 'rcvService'", RecyclerView.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all_tv, "field 'tvSelectAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onClickDone'");
    viewBtnDone = view;
    // Debounced, so a quick double tap is not handled as two clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvService = null;
    target.llSelectAll = null;
    target.tvSelectAll = null;

    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
