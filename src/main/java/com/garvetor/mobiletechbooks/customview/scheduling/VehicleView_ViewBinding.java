/*
 * Binds five child views of a VehicleView to its fields by resource id, and clears those fields
 * again on unbind. The constructor looks up each view under a source view, while unbind nulls the
 * fields and drops the target so that a second unbind fails.
 */
package com.garvetor.mobiletechbooks.customview.scheduling;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class VehicleView_ViewBinding implements Unbinder {
    private VehicleView target;

    @UiThread
    public VehicleView_ViewBinding(VehicleView target) {
        // Passes the target itself as the root view, so its own children are searched.
        this(target, target);
    }

    @UiThread
    public VehicleView_ViewBinding(VehicleView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // hold all five ids.
        target.ivVehicle = Utils.findRequiredViewAsType(source, R.id.iv_vehicle, "field 'ivVehicle'", AppCompatImageView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", AppCompatTextView.class);
        target.tvVehicleInfo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_info, "field 'tvVehicleInfo'", AppCompatTextView.class);
        target.tvVinNumber = Utils.findRequiredViewAsType(source, R.id.tv_vin_number, "field 'tvVinNumber'", AppCompatTextView.class);
        target.tvStockRo = Utils.findRequiredViewAsType(source, R.id.tv_stock_ro, "field 'tvStockRo'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleView target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVehicle = null;
        target.tvYear = null;
        target.tvVehicleInfo = null;
        target.tvVinNumber = null;
        target.tvStockRo = null;
    }
}
