/*
 * Binds the repair tab of a GlassRepairDetailFragment to its field from the fragment's root view,
 * and clears that field on unbind; the binder holds the fragment until unbind is called.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class GlassRepairDetailFragment_ViewBinding implements Unbinder {
  private GlassRepairDetailFragment target;

  @UiThread
  public GlassRepairDetailFragment_ViewBinding(GlassRepairDetailFragment target, View source) {
    this.target = target;

    target.mRepairTab = Utils.findRequiredViewAsType(source, R.id.repairTab, "field 'mRepairTab'", SwipeTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassRepairDetailFragment target = this.target;
    // A second unbind throws, because the target reference was already released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRepairTab = null;
  }
}
