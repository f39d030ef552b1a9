/*
 * Binds the views of one EstimateDetailAdapter.BodyHolder row with ButterKnife. The constructor
 * finds each view by resource id inside the row's source view and stores it in the matching holder
 * field, and unbind sets all of those fields back to null. findRequiredViewAsType throws an error
 * naming the field when an id is missing from the layout or its view has another type. The row
 * layout must therefore keep every id listed here with the matching widget type.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.export;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EstimateDetailAdapter$BodyHolder_ViewBinding implements Unbinder {
    private EstimateDetailAdapter.BodyHolder target;

    @UiThread
    public EstimateDetailAdapter$BodyHolder_ViewBinding(EstimateDetailAdapter.BodyHolder target, View source) {
        this.target = target;

        // rlMainLayout is bound to ln_main_layout and typed as LinearLayout, so that view must be
        // a LinearLayout in the layout.
        target.rlMainLayout = Utils.findRequiredViewAsType(source, R.id.ln_main_layout, "field 'rlMainLayout'", LinearLayout.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_assign_name, "field 'tvName'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_estimate_vehicle_total, "field 'tvTotal'", TextView.class);
        target.tvVinCode = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_vin_code, "field 'tvVinCode'", TextView.class);
        target.tvStockRO = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_stock_ro, "field 'tvStockRO'", TextView.class);
        target.tvServices = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_services, "field 'tvServices'", TextView.class);
        target.imvApproved = Utils.findRequiredViewAsType(source, R.id.imv_approved, "field 'imvApproved'", ImageView.class);
        target.imvDeleted = Utils.findRequiredViewAsType(source, R.id.imv_deleted, "field 'imvDeleted'", ImageView.class);
        target.imvCheckVehicle = Utils.findRequiredViewAsType(source, R.id.imv_check_vehicle, "field 'imvCheckVehicle'", ImageView.class);
        target.lnTick = Utils.findRequiredViewAsType(source, R.id.ln_tick, "field 'lnTick'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EstimateDetailAdapter.BodyHolder target = this.target;
        // The held reference is the only guard: once cleared by the first unbind, any second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; a view added to or removed from one
        // list must change in the other too.
        target.rlMainLayout = null;
        target.tvIndex = null;
        target.tvName = null;
        target.tvTotal = null;
        target.tvVinCode = null;
        target.tvStockRO = null;
        target.tvServices = null;
        target.imvApproved = null;
        target.imvDeleted = null;
        target.imvCheckVehicle = null;
        target.lnTick = null;
    }
}
