/*
 * Binds the client tab layout onto FilterClientFragment after the base filter views are bound, and
 * clears it again on unbind before the base clears its own.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterclient;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.filters.BaseItemFilterFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class FilterClientFragment_ViewBinding extends BaseItemFilterFragment_ViewBinding {
  private FilterClientFragment target;

  @UiThread
  public FilterClientFragment_ViewBinding(FilterClientFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the layout has no tab_client view of type TabLayout, so the fragment never runs
    // with that field left unset.
    target.mTabClient = Utils.findRequiredViewAsType(source, R.id.tab_client, "field 'mTabClient'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FilterClientFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabClient = null;

    super.unbind();
  }
}
