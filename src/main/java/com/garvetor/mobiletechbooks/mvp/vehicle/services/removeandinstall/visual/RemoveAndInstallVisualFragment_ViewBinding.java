/*
 * ButterKnife binder for the visual fragment. The constructor finds view_vehicle_diagram in the
 * source view and assigns it to mDiagram, and unbind clears that field again.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.visual;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.diagram.VehicleDiagram;

public class RemoveAndInstallVisualFragment_ViewBinding implements Unbinder {
    private RemoveAndInstallVisualFragment target;

    @UiThread
    public RemoveAndInstallVisualFragment_ViewBinding(RemoveAndInstallVisualFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or is not a VehicleDiagram.
        target.mDiagram = Utils.findRequiredViewAsType(source, R.id.view_vehicle_diagram, "field 'mDiagram'", VehicleDiagram.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoveAndInstallVisualFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDiagram = null;
    }
}
