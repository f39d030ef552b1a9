/*
 * Links SettingFragment's pager and tab layout to views in its inflated layout by id, and clears
 * them again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or if the view is not of the requested type.
    target.vpSetting = Utils.findRequiredViewAsType(source, R.id.vpSetting, "field 'vpSetting'", ViewPager.class);
    target.tabLayoutSetting = Utils.findRequiredViewAsType(source, R.id.tabLayoutSetting, "field 'tabLayoutSetting'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpSetting = null;
    target.tabLayoutSetting = null;
  }
}
