/*
 * Butter Knife binding that looks up the fragment's views in the source view and later clears
 * them. swpTab is required, so a layout without it makes the constructor throw, while the tablet
 * amount view is optional and may be left null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class TintFragment_ViewBinding implements Unbinder {
  private TintFragment target;

  @UiThread
  public TintFragment_ViewBinding(TintFragment target, View source) {
    this.target = target;

    target.swpTab = Utils.findRequiredViewAsType(source, R.id.swpTab, "field 'swpTab'", SwipeTabLayout.class);
    target.mAmountForTablet = Utils.findOptionalViewAsType(source, R.id.ct_amount_tablet, "field 'mAmountForTablet'", CustomAmountLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TintFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swpTab = null;
    target.mAmountForTablet = null;
  }
}
