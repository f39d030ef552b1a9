/*
 * Binds GlassQuadrantFragment's quadrant diagram from the inflated layout and nulls it on unbind;
 * a second unbind throws IllegalStateException because target is already cleared.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.vehicle.diagram.GlassQuadrantDiagram;

public class GlassQuadrantFragment_ViewBinding implements Unbinder {
  private GlassQuadrantFragment target;

  @UiThread
  public GlassQuadrantFragment_ViewBinding(GlassQuadrantFragment target, View source) {
    this.target = target;

    // Throws if quadrant_diagram is missing, or if that view is not a GlassQuadrantDiagram.
    target.quadrantDiagram = Utils.findRequiredViewAsType(source, R.id.quadrant_diagram, "field 'quadrantDiagram'", GlassQuadrantDiagram.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassQuadrantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quadrantDiagram = null;
  }
}
