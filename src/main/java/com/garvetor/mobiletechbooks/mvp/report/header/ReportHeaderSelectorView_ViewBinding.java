/*
 * Binds the selector view's TabLayout from a source view and clears it again on unbind, which may
 * run only once. The one-argument form searches the view itself, which is also what the inflated
 * root is after initView.
 */
package com.garvetor.mobiletechbooks.mvp.report.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;

public class ReportHeaderSelectorView_ViewBinding implements Unbinder {
  private ReportHeaderSelectorView target;

  @UiThread
  public ReportHeaderSelectorView_ViewBinding(ReportHeaderSelectorView target) {
    this(target, target);
  }

  @UiThread
  public ReportHeaderSelectorView_ViewBinding(ReportHeaderSelectorView target, View source) {
    this.target = target;

    // Throws if tabReportSelector is missing or is not a TabLayout.
    target.mReportSelector = Utils.findRequiredViewAsType(source, R.id.tabReportSelector, "field 'mReportSelector'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportHeaderSelectorView target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportSelector = null;
  }
}
