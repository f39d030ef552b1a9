/*
 * Looks up the fragment's views in a root view and writes them into its fields, then clears those
 * fields on unbind. The total view is looked up as optional, so it can be null, while the list
 * view is required.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  private ServicesFragment target;

  @UiThread
  public ServicesFragment_ViewBinding(ServicesFragment target, View source) {
    this.target = target;

    target.mServicesTotal = Utils.findOptionalViewAsType(source, R.id.tv_services_total, "field 'mServicesTotal'", TextView.class);
    target.mServices = Utils.findRequiredViewAsType(source, R.id.rcv_services, "field 'mServices'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServicesTotal = null;
    target.mServices = null;
  }
}
