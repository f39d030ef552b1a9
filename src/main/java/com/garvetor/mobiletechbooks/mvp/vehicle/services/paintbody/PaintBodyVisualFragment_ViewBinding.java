/*
 * Binds the diagram view into PaintBodyVisualFragment and clears it again. The lookup is required,
 * so a layout without view_vehicle fails at bind time. unbind works once: a second call throws
 * IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.diagram.VehicleDiagram;

public class PaintBodyVisualFragment_ViewBinding implements Unbinder {
  private PaintBodyVisualFragment target;

  @UiThread
  public PaintBodyVisualFragment_ViewBinding(PaintBodyVisualFragment target, View source) {
    this.target = target;

    target.vVehicle = Utils.findRequiredViewAsType(source, R.id.view_vehicle, "field 'vVehicle'", VehicleDiagram.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintBodyVisualFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vVehicle = null;
  }
}
