/*
 * Connects the fragment's diagram field to the view with id view_vehicle_priceadent when
 * constructed, and clears it on unbind. The lookup is required, so a layout lacking that view
 * fails at bind time.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.diagram;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.diagram.VehicleDiagram;

public class PriceADentVisualFragment_ViewBinding implements Unbinder {
  private PriceADentVisualFragment target;

  @UiThread
  public PriceADentVisualFragment_ViewBinding(PriceADentVisualFragment target, View source) {
    this.target = target;

    target.mVehicleDiagram = Utils.findRequiredViewAsType(source, R.id.view_vehicle_priceadent, "field 'mVehicleDiagram'", VehicleDiagram.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentVisualFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleDiagram = null;
  }
}
