/*
 * Binds a PriceADentDamageList's amount layout and dent list to views found by id in the source
 * view, and clears both fields on unbind. findRequiredViewAsType fails when a view is missing or
 * has the wrong type.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;

public class PriceADentDamageList_ViewBinding implements Unbinder {
  private PriceADentDamageList target;

  @UiThread
  public PriceADentDamageList_ViewBinding(PriceADentDamageList target, View source) {
    this.target = target;

    target.mAmountLayout = Utils.findRequiredViewAsType(source, R.id.ctAmount, "field 'mAmountLayout'", CustomAmountLayout.class);
    target.mDentList = Utils.findRequiredViewAsType(source, R.id.rcvDamageList, "field 'mDentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentDamageList target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountLayout = null;
    target.mDentList = null;
  }
}
