/*
 * Links EstimateHeaderSelectorView to its inflated views. The constructor finds the TabLayout with
 * id tabEstimateSelector under source and stores it in mEstimateSelector. unbind clears that field
 * and drops the target.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;

public class EstimateHeaderSelectorView_ViewBinding implements Unbinder {
  private EstimateHeaderSelectorView target;

  @UiThread
  public EstimateHeaderSelectorView_ViewBinding(EstimateHeaderSelectorView target) {
    // Uses the target as its own source, because its children are inflated directly into it.
    this(target, target);
  }

  @UiThread
  public EstimateHeaderSelectorView_ViewBinding(EstimateHeaderSelectorView target, View source) {
    this.target = target;

    // Fails with an exception when the id is absent or the view found is not a TabLayout.
    target.mEstimateSelector = Utils.findRequiredViewAsType(source, R.id.tabEstimateSelector, "field 'mEstimateSelector'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimateHeaderSelectorView target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEstimateSelector = null;
  }
}
