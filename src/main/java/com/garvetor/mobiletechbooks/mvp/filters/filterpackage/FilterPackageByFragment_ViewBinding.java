/*
 * Binds the v_line view into vLine after the base bindings and clears it on unbind before the base
 * cleanup.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterpackage;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.filters.BaseItemFilterFragment_ViewBinding;

public class FilterPackageByFragment_ViewBinding extends BaseItemFilterFragment_ViewBinding {
  private FilterPackageByFragment target;

  @UiThread
  public FilterPackageByFragment_ViewBinding(FilterPackageByFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the inflated layout has no v_line view.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    FilterPackageByFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;

    super.unbind();
  }
}
