/*
 * Connects the fragment to its inflated layout and undoes that connection on unbind. The
 * constructor looks up each required view by id and stores the two text views, the RecyclerView
 * and the LinearLayout in the fragment's fields. It also attaches debounced click listeners on the
 * done and clear-all views that call onDone and onClearAll. unbind may run once: it clears target
 * first, so a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class TechAssignDetailFragment_ViewBinding implements Unbinder {
  private TechAssignDetailFragment target;

  private View view7f0a00a7;

  private View view7f0a0519;

  @UiThread
  public TechAssignDetailFragment_ViewBinding(final TechAssignDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvTechName = Utils.findRequiredViewAsType(source, R.id.tv_tech_name, "field 'tvTechName'", AppCompatTextView.class);
    target.rcvCalculator = Utils.findRequiredViewAsType(source, R.id.rcv_calculator, "field 'rcvCalculator'", RecyclerView.class);
    target.assignedLinear = Utils.findRequiredViewAsType(source, R.id.linear_fragment_tech_assgin_detail_assigned, "field 'assignedLinear'", LinearLayout.class);
    // The clicked view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDone'");
    view7f0a00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "method 'onClearAll'");
    view7f0a0519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TechAssignDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvTechName = null;
    target.rcvCalculator = null;
    target.assignedLinear = null;

    // Detaching the listeners stops later clicks from calling into a fragment whose views have
    // been nulled.
    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
    view7f0a0519.setOnClickListener(null);
    view7f0a0519 = null;
  }
}
