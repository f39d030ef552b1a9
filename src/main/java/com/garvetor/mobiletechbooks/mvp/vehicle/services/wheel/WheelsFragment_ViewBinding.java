/*
 * Binds the two optional views of WheelsFragment from its root view and clears them again on
 * unbind. Both lookups use the optional variant, so a layout without swpTab or ctAmount leaves
 * that field null instead of failing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class WheelsFragment_ViewBinding implements Unbinder {
  private WheelsFragment target;

  @UiThread
  public WheelsFragment_ViewBinding(WheelsFragment target, View source) {
    this.target = target;

    target.swpTab = Utils.findOptionalViewAsType(source, R.id.swpTab, "field 'swpTab'", SwipeTabLayout.class);
    target.mAmountForTablet = Utils.findOptionalViewAsType(source, R.id.ctAmount, "field 'mAmountForTablet'", CustomAmountLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelsFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swpTab = null;
    target.mAmountForTablet = null;
  }
}
