/*
 * Connects a WorkOrderListHeaderFragment to the two text views in its layout, then releases them.
 * The constructor finds both views under the given root and stores them on the fragment. unbind
 * clears those fields and may run only once after construction.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class WorkOrderListHeaderFragment_ViewBinding implements Unbinder {

  private WorkOrderListHeaderFragment target;

  @UiThread
  public WorkOrderListHeaderFragment_ViewBinding(WorkOrderListHeaderFragment target, View source) {
    this.target = target;

    target.actTotal = Utils.findRequiredViewAsType(source, R.id.act_total_money, "field 'actTotal'",
        AppCompatTextView.class);
    target.actNumberOrder = Utils.findRequiredViewAsType(source, R.id.act_number_work_order, "field 'actNumberOrder'",
        AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderListHeaderFragment target = this.target;
    // A second unbind fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actTotal = null;
    target.actNumberOrder = null;
  }
}
