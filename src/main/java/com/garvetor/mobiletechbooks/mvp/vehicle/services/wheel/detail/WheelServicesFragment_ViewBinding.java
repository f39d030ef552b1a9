/*
 * Connects the fragment's RecyclerView field to the view with id rv_wheels in the inflated layout,
 * and clears that field again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class WheelServicesFragment_ViewBinding implements Unbinder {
  private WheelServicesFragment target;

  @UiThread
  public WheelServicesFragment_ViewBinding(WheelServicesFragment target, View source) {
    this.target = target;

    target.rvWheelService = Utils.findRequiredViewAsType(source, R.id.rv_wheels, "field 'rvWheelService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelServicesFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWheelService = null;
  }
}
