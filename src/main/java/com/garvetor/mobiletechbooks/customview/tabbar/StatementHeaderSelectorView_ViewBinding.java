/*
 * Links StatementHeaderSelectorView to its inflated views. The constructor finds the TabLayout
 * with id tabStatementSelector under source and stores it in mStatementSelector, failing with an
 * exception if it is missing or is another view type. unbind clears that field and drops the
 * target.
 */
package com.garvetor.mobiletechbooks.customview.tabbar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;

public class StatementHeaderSelectorView_ViewBinding implements Unbinder {
  private StatementHeaderSelectorView target;

  @UiThread
  public StatementHeaderSelectorView_ViewBinding(StatementHeaderSelectorView target) {
    // The target serves as its own source, since its layout is inflated directly into it.
    this(target, target);
  }

  @UiThread
  public StatementHeaderSelectorView_ViewBinding(StatementHeaderSelectorView target,
      View source) {
    this.target = target;

    target.mStatementSelector = Utils.findRequiredViewAsType(source, R.id.tabStatementSelector, "field 'mStatementSelector'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementHeaderSelectorView target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatementSelector = null;
  }
}
