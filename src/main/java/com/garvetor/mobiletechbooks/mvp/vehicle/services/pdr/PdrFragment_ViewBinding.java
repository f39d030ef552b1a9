/*
 * Binds PdrFragment's view fields to views in the given root view. swpTab is required, so its
 * lookup throws when R.id.swpTab is missing; ctAmount is optional, so mAmountForTablet may stay
 * null. unbind nulls both fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class PdrFragment_ViewBinding implements Unbinder {
  private PdrFragment target;

  @UiThread
  public PdrFragment_ViewBinding(PdrFragment target, View source) {
    this.target = target;

    target.swpTab = Utils.findRequiredViewAsType(source, R.id.swpTab, "field 'swpTab'", SwipeTabLayout.class);
    target.mAmountForTablet = Utils.findOptionalViewAsType(source, R.id.ctAmount, "field 'mAmountForTablet'", CustomAmountLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swpTab = null;
    target.mAmountForTablet = null;
  }
}
