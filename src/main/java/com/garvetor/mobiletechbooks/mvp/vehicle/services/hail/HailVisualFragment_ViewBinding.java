/*
 * Looks up the fragment's VehicleDiagram by view id when constructed, throwing if the view is
 * absent or of another type. unbind drops the fragment reference before clearing the field, so a
 * second unbind throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.diagram.VehicleDiagram;

public class HailVisualFragment_ViewBinding implements Unbinder {
    private HailVisualFragment target;

    @UiThread
    public HailVisualFragment_ViewBinding(HailVisualFragment target, View source) {
        this.target = target;

        target.vVehicle = Utils.findRequiredViewAsType(source, R.id.view_vehicle_hailmatrix, "field 'vVehicle'", VehicleDiagram.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HailVisualFragment target = this.target;
        // The target is read into a local first because the field is nulled before the view is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vVehicle = null;
    }
}
