/*
 * Finds the diagram view by id in the fragment's layout and stores it in mVehicleDiagram; unbind
 * clears that field and throws if the binding was already cleared.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.diagram.VehicleDiagram;

public class PartVisualFragment_ViewBinding implements Unbinder {
  private PartVisualFragment target;

  @UiThread
  public PartVisualFragment_ViewBinding(PartVisualFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a VehicleDiagram, naming the field in the error.
    target.mVehicleDiagram = Utils.findRequiredViewAsType(source, R.id.view_vehicle_part, "field 'mVehicleDiagram'", VehicleDiagram.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartVisualFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleDiagram = null;
  }
}
