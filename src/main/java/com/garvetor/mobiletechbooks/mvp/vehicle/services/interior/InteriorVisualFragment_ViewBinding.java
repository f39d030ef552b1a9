/*
 * Binds the diagram field of InteriorVisualFragment to the ivd_vehicle view inside the source
 * view. If that view is missing the lookup fails, and unbind clears the field again.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.diagram.InteriorVehicleDiagram;

public class InteriorVisualFragment_ViewBinding implements Unbinder {
    private InteriorVisualFragment target;

    @UiThread
    public InteriorVisualFragment_ViewBinding(InteriorVisualFragment target, View source) {
        this.target = target;

        target.interiorVehicleDiagram = Utils.findRequiredViewAsType(source,
                R.id.ivd_vehicle, "field 'interiorVehicleDiagram'", InteriorVehicleDiagram.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteriorVisualFragment target = this.target;
        // A second unbind throws, because target is set to null after the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.interiorVehicleDiagram = null;
    }
}
