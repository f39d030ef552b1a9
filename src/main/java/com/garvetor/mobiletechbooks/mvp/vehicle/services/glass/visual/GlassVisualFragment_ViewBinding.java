/*
 * Links the fragment's diagram field to the view with id glassVisual under the given source view,
 * and unbind clears that link again.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.visual;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.vehicle.diagram.GlassVehicleDiagram;

public class GlassVisualFragment_ViewBinding implements Unbinder {
  private GlassVisualFragment target;

  @UiThread
  public GlassVisualFragment_ViewBinding(GlassVisualFragment target, View source) {
    this.target = target;

    // Fails when the view is missing or has another type, and names the field in the message.
    target.mGlassVisualDiagram = Utils.findRequiredViewAsType(source, R.id.glassVisual, "field 'mGlassVisualDiagram'", GlassVehicleDiagram.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassVisualFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGlassVisualDiagram = null;
  }
}
