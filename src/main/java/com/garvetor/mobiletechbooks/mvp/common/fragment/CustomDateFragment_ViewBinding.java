/*
 * Connects CustomDateFragment's navigation-bar field to the view with id top_bar, and clears that
 * field again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;

public class CustomDateFragment_ViewBinding implements Unbinder {
  private CustomDateFragment target;

  @UiThread
  public CustomDateFragment_ViewBinding(CustomDateFragment target, View source) {
    this.target = target;

    // Throws if source has no top_bar view, or if that view is not a NormalTopNavigationBar.
    target.mNormalTopNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mNormalTopNavigationBar'", NormalTopNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDateFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalTopNavigationBar = null;
  }
}
