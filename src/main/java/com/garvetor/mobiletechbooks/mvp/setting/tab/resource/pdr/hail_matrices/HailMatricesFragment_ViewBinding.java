/*
 * Connects HailMatricesFragment's two RecyclerView fields to the views with ids rcvHailMatrices
 * and rcvContentHailMatrices, and nulls both in unbind. After that, the fragment's show and hide
 * methods have no views to act on.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class HailMatricesFragment_ViewBinding implements Unbinder {
  private HailMatricesFragment target;

  @UiThread
  public HailMatricesFragment_ViewBinding(HailMatricesFragment target, View source) {
    this.target = target;

    // Both lookups throw if an id is missing or its view is not a RecyclerView, so the layout must
    // contain both lists.
    target.rcvHailMatrices = Utils.findRequiredViewAsType(source, R.id.rcvHailMatrices, "field 'rcvHailMatrices'", RecyclerView.class);
    target.rcvContentHailMatrices = Utils.findRequiredViewAsType(source, R.id.rcvContentHailMatrices, "field 'rcvContentHailMatrices'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HailMatricesFragment target = this.target;
    // Unbinding works only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvHailMatrices = null;
    target.rcvContentHailMatrices = null;
  }
}
