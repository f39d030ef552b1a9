/*
 * Binds the fragment's four view fields to views found by id in the given root, using ButterKnife
 * helpers, and clears them again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.RIRR.RIRRListPairLabel;
import com.garvetor.mobiletechbooks.customview.tabbar.PricingTabLayout;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class RemoveAndInstallFragment_ViewBinding implements Unbinder {
  private RemoveAndInstallFragment target;

  @UiThread
  public RemoveAndInstallFragment_ViewBinding(RemoveAndInstallFragment target, View source) {
    this.target = target;

    // mAmountView and pricingTab are required lookups that throw if the id is absent. swpTab and
    // plLabelRate are optional and stay null in layouts without them, which the fragment's null
    // checks depend on.
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.ctAmount, "field 'mAmountView'", CustomAmountLayout.class);
    target.swpTab = Utils.findOptionalViewAsType(source, R.id.swpTab, "field 'swpTab'", SwipeTabLayout.class);
    target.plLabelRate = Utils.findOptionalViewAsType(source, R.id.pl_label_rate, "field 'plLabelRate'", RIRRListPairLabel.class);
    target.pricingTab = Utils.findRequiredViewAsType(source, R.id.tabSub, "field 'pricingTab'", PricingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveAndInstallFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountView = null;
    target.swpTab = null;
    target.plLabelRate = null;
    target.pricingTab = null;
  }
}
