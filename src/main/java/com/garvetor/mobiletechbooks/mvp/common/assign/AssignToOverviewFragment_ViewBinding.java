/*
 * Binds an AssignToOverviewFragment's views to its fields and wires three buttons to its handlers
 * through ButterKnife. The constructor finds each required view in the source view and assigns it
 * to the target. It then attaches debouncing click listeners that call onAddTech, onSplitEven and
 * onDone. It keeps its own reference to each clicked view so unbind can detach those listeners.
 * unbind is valid once, after construction; it clears the target's fields and the three listeners.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class AssignToOverviewFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private AssignToOverviewFragment target;

  /**
   * Each of these three fields keeps one clicked view so unbind can remove its listener.
   */
  private View view7f09011c;

  private View view7f09014b;

  private View view7f09012c;

  @UiThread
  public AssignToOverviewFragment_ViewBinding(final AssignToOverviewFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvAmountAssignable = Utils.findRequiredViewAsType(source, R.id.tv_amount_assignable, "field 'tvAmountAssignable'", AppCompatTextView.class);
    target.tvAssignable = Utils.findRequiredViewAsType(source, R.id.tv_assignable, "field 'tvAssignable'", AppCompatTextView.class);
    target.tvAssignPercent = Utils.findRequiredViewAsType(source, R.id.tv_assign_percent, "field 'tvAssignPercent'", AppCompatTextView.class);
    target.rcvTech = Utils.findRequiredViewAsType(source, R.id.rcv_tech, "field 'rcvTech'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout, and the description string is
    // what that error names.
    view = Utils.findRequiredView(source, R.id.btn_add_tech, "field 'btnAddTech' and method 'onAddTech'");
    target.btnAddTech = view;
    view7f09011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTech();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_split_even, "field 'btnSplitEven' and method 'onSplitEven'");
    target.btnSplitEven = view;
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSplitEven();
      }
    });
    // The done button has no field on the fragment, so view7f09012c is the only reference through
    // which its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDone'");
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignToOverviewFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmountAssignable = null;
    target.tvAssignable = null;
    target.tvAssignPercent = null;
    target.rcvTech = null;
    target.btnAddTech = null;
    target.btnSplitEven = null;

    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
  }
}
