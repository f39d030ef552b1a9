/*
 * Links PricingTabLayout to its inflated views. The constructor finds the TabLayout with id
 * tabPricing under source, failing with an exception if it is missing or of another type. unbind
 * clears mTabLayout and drops the target.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;

public class PricingTabLayout_ViewBinding implements Unbinder {
  private PricingTabLayout target;

  @UiThread
  public PricingTabLayout_ViewBinding(PricingTabLayout target) {
    // Uses the target as its own source view, since its layout is inflated into itself.
    this(target, target);
  }

  @UiThread
  public PricingTabLayout_ViewBinding(PricingTabLayout target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabPricing, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PricingTabLayout target = this.target;
    // Calling unbind a second time throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
