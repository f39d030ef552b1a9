/*
 * Binds the panel list fragment's RecyclerView field to the view with id rcv_price_a_dent_panel on
 * construction, and nulls it on unbind so the fragment drops its reference to the view.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PriceADentPanelListFragment_ViewBinding implements Unbinder {
  private PriceADentPanelListFragment target;

  @UiThread
  public PriceADentPanelListFragment_ViewBinding(PriceADentPanelListFragment target, View source) {
    this.target = target;

    target.rcvItem = Utils.findRequiredViewAsType(source, R.id.rcv_price_a_dent_panel, "field 'rcvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentPanelListFragment target = this.target;
    // Unbinding twice throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvItem = null;
  }
}
