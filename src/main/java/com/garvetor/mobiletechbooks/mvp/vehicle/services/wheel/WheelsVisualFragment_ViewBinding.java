/*
 * Binds the fragment's RecyclerView field to the rcv_wheels_diagram view and clears it again on
 * unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class WheelsVisualFragment_ViewBinding implements Unbinder {
  private WheelsVisualFragment target;

  @UiThread
  public WheelsVisualFragment_ViewBinding(WheelsVisualFragment target, View source) {
    this.target = target;

    target.rvWheelVisual = Utils.findRequiredViewAsType(source, R.id.rcv_wheels_diagram, "field 'rvWheelVisual'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelsVisualFragment target = this.target;
    // A second call fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWheelVisual = null;
  }
}
