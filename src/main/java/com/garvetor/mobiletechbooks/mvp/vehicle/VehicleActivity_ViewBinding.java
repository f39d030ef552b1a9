/*
 * Looks up VehicleActivity's four bound views by id and assigns them to its fields. The
 * findRequired helpers throw if a view is missing or has the wrong type. unbind nulls those fields
 * and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.viewpager.CustomViewPager;

public class VehicleActivity_ViewBinding implements Unbinder {
  private VehicleActivity target;

  @UiThread
  public VehicleActivity_ViewBinding(VehicleActivity target) {
    // The window's decor view is used as the root, so this constructor needs the content view to
    // be set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleActivity_ViewBinding(VehicleActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpVehicle = Utils.findRequiredViewAsType(source, R.id.vp_vehicle, "field 'vpVehicle'", CustomViewPager.class);
    target.viewTotal = Utils.findRequiredView(source, R.id.llViewTotal, "field 'viewTotal'");
    target.tvServicesTotal = Utils.findRequiredViewAsType(source, R.id.tv_services_total, "field 'tvServicesTotal'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleActivity target = this.target;
    // target is cleared after the first unbind, and this check is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpVehicle = null;
    target.viewTotal = null;
    target.tvServicesTotal = null;
  }
}
