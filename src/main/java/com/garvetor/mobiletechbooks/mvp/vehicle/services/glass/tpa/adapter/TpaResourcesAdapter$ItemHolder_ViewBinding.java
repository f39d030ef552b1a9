/*
 * Finds one grid cell's text and image views and assigns them to a TpaResourcesAdapter.ItemHolder.
 * unbind clears both fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class TpaResourcesAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TpaResourcesAdapter.ItemHolder target;

  @UiThread
  public TpaResourcesAdapter$ItemHolder_ViewBinding(TpaResourcesAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Both views must exist in the item layout, or the lookup throws, naming the missing field.
    target.tvTpaResources = Utils.findRequiredViewAsType(source, R.id.tvTpaResources, "field 'tvTpaResources'", TextView.class);
    target.imgTpaResources = Utils.findRequiredViewAsType(source, R.id.imgTpaResources, "field 'imgTpaResources'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TpaResourcesAdapter.ItemHolder target = this.target;
    // Guards against a double unbind: the first call sets target to null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTpaResources = null;
    target.imgTpaResources = null;
  }
}
