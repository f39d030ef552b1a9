/*
 * Connects TintVisualFragment's diagram field to the glassVisual view of its layout and clears it
 * again on unbind. A second unbind throws IllegalStateException because target is nulled on the
 * first.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.visual;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.vehicle.diagram.GlassVehicleDiagram;

public class TintVisualFragment_ViewBinding implements Unbinder {
    private TintVisualFragment target;

    @UiThread
    public TintVisualFragment_ViewBinding(TintVisualFragment target, View source) {
        this.target = target;

        // Throws if the layout has no glassVisual view or that view is not a GlassVehicleDiagram.
        target.mGlassVisualDiagram = Utils.findRequiredViewAsType(source, R.id.glassVisual, "field 'mGlassVisualDiagram'", GlassVehicleDiagram.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TintVisualFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGlassVisualDiagram = null;
    }
}
