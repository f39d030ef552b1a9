/*
 * Binds the factor fragment's RecyclerView field to the rcvFactors view inside the given root
 * view, and sets it back to null on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PriceADentFactorFragment_ViewBinding implements Unbinder {
  private PriceADentFactorFragment target;

  @UiThread
  public PriceADentFactorFragment_ViewBinding(PriceADentFactorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rcvFactors is missing from the source view or is not a
    // RecyclerView.
    target.mFactorList = Utils.findRequiredViewAsType(source, R.id.rcvFactors, "field 'mFactorList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentFactorFragment target = this.target;
    // Calling unbind a second time throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFactorList = null;
  }
}
