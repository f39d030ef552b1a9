/*
 * Connects the fragment's RecyclerView field to the view with id rcvPriceADent, and clears it on
 * unbind. The constructor throws if the view is missing or is not a RecyclerView. unbind works
 * once, and a second call throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PriceADentResourcesFragment_ViewBinding implements Unbinder {
  private PriceADentResourcesFragment target;

  @UiThread
  public PriceADentResourcesFragment_ViewBinding(PriceADentResourcesFragment target, View source) {
    this.target = target;

    target.rcvPriceADent = Utils.findRequiredViewAsType(source, R.id.rcvPriceADent, "field 'rcvPriceADent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentResourcesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks the binding as cleared before its field is nulled.
    this.target = null;

    target.rcvPriceADent = null;
  }
}
