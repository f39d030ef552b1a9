/*
 * Links TintListFragment's rvTint field to the RecyclerView with id rv_tint inside the given root
 * view. The constructor finds that view and assigns it, and unbind sets the field back to null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class TintListFragment_ViewBinding implements Unbinder {
  private TintListFragment target;

  @UiThread
  public TintListFragment_ViewBinding(TintListFragment target, View source) {
    this.target = target;

    target.rvTint = Utils.findRequiredViewAsType(source, R.id.rv_tint, "field 'rvTint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TintListFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTint = null;
  }
}
