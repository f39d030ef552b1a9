/*
 * Binds the RecyclerView of WheelsListFragment and clears it on unbind. The lookup is required, so
 * a layout without rcv_wheels_item fails at bind time instead of leaving rvWheel null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class WheelsListFragment_ViewBinding implements Unbinder {
  private WheelsListFragment target;

  @UiThread
  public WheelsListFragment_ViewBinding(WheelsListFragment target, View source) {
    this.target = target;

    target.rvWheel = Utils.findRequiredViewAsType(source, R.id.rcv_wheels_item, "field 'rvWheel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelsListFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWheel = null;
  }
}
