/*
 * Connects PdrListFragment's two view fields to the views in its inflated layout by id.
 * Utils.findRequiredViewAsType fails if a view is absent or has the wrong type. unbind clears both
 * fields so the fragment no longer holds the old views.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PdrListFragment_ViewBinding implements Unbinder {
  private PdrListFragment target;

  @UiThread
  public PdrListFragment_ViewBinding(PdrListFragment target, View source) {
    this.target = target;

    target.rcvPdr = Utils.findRequiredViewAsType(source, R.id.rcv_pdr_panels, "field 'rcvPdr'", RecyclerView.class);
    target.tvAddCustom = Utils.findRequiredViewAsType(source, R.id.tv_pdr_add_custom, "field 'tvAddCustom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdrListFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPdr = null;
    target.tvAddCustom = null;
  }
}
