/*
 * A ButterKnife Unbinder for the content fragment. The constructor finds the service list, the
 * checklist link and the spacer in the inflated view and writes them into the fragment's fields,
 * and unbind sets those fields back to null. findRequiredViewAsType throws when an id is missing
 * or has the wrong view type, and its message carries the quoted field name.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail.body;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class WorkOrderDetailContentFragment_ViewBinding implements Unbinder {
  private WorkOrderDetailContentFragment target;

  @UiThread
  public WorkOrderDetailContentFragment_ViewBinding(WorkOrderDetailContentFragment target,
      View source) {
    this.target = target;

    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    target.tvViewQACheckList = Utils.findRequiredViewAsType(source, R.id.tvViewQACheckList, "field 'tvViewQACheckList'", TextView.class);
    // viewSpace is a plain View, so no type check is needed.
    target.viewSpace = Utils.findRequiredView(source, R.id.viewSpace, "field 'viewSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderDetailContentFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws here because target was already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvService = null;
    target.tvViewQACheckList = null;
    target.viewSpace = null;
  }
}
