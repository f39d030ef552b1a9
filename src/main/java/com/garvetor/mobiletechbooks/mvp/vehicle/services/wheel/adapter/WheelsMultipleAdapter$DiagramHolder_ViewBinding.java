/*
 * Fills the holder's name TextView and diagram ImageView from the row layout by id, and unbind
 * sets both fields back to null. findRequiredViewAsType requires each id to exist in the row
 * layout with the matching view type.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class WheelsMultipleAdapter$DiagramHolder_ViewBinding implements Unbinder {
  private WheelsMultipleAdapter.DiagramHolder target;

  @UiThread
  public WheelsMultipleAdapter$DiagramHolder_ViewBinding(WheelsMultipleAdapter.DiagramHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_wheel_name, "field 'tvName'", TextView.class);
    target.imvDiagram = Utils.findRequiredViewAsType(source, R.id.imv_wheel_diagram, "field 'imvDiagram'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelsMultipleAdapter.DiagramHolder target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imvDiagram = null;
  }
}
