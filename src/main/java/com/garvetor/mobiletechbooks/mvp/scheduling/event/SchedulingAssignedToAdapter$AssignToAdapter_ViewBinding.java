/*
 * Binds the assignee row's name view into its holder on the UI thread and clears it on unbind,
 * failing if the row layout lacks tv_name_tech.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SchedulingAssignedToAdapter$AssignToAdapter_ViewBinding implements Unbinder {
  private SchedulingAssignedToAdapter.AssignToAdapter target;

  @UiThread
  public SchedulingAssignedToAdapter$AssignToAdapter_ViewBinding(
      SchedulingAssignedToAdapter.AssignToAdapter target, View source) {
    this.target = target;

    target.tvNameTech = Utils.findRequiredViewAsType(source, R.id.tv_name_tech, "field 'tvNameTech'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingAssignedToAdapter.AssignToAdapter target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTech = null;
  }
}
