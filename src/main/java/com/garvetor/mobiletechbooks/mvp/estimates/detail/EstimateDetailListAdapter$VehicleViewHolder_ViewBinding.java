/*
 * Binds a VehicleViewHolder's fields to the views inside one list-item view and later releases
 * them. The constructor finds fifteen views by id with required lookups, so a missing id fails at
 * once instead of leaving a null field. It also reads the services label string through the item
 * view's context. unbind works only once: it clears the stored holder and then nulls each view
 * field, but leaves the cached label string in place.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EstimateDetailListAdapter$VehicleViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a repeated call.
     */
    private EstimateDetailListAdapter.VehicleViewHolder target;

    @UiThread
    public EstimateDetailListAdapter$VehicleViewHolder_ViewBinding(EstimateDetailListAdapter.VehicleViewHolder target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException naming the quoted field when source has
        // no view with that id, so every layout used with this holder must contain all of these
        // ids. The class argument casts the found view, and a type mismatch fails the same way.
        target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_price, "field 'mTvPrice'", TextView.class);
        target.mIvVehicle = Utils.findRequiredViewAsType(source, R.id.iv_vehicle, "field 'mIvVehicle'", ImageView.class);
        target.mTvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_assign_name, "field 'mTvVehicleName'", TextView.class);
        target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'mTvService'", TextView.class);
        target.mTvVinInfo = Utils.findRequiredViewAsType(source, R.id.tv_vin_info, "field 'mTvVinInfo'", TextView.class);
        target.mTvStockInfo = Utils.findRequiredViewAsType(source, R.id.tv_stock_info, "field 'mTvStockInfo'", TextView.class);
        target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.ib_estimate_select, "field 'mCbSelect'", CheckBox.class);
        target.mCbDelete = Utils.findRequiredViewAsType(source, R.id.ib_estimate_delete, "field 'mCbDelete'", CheckBox.class);
        target.mLlApproved = Utils.findRequiredViewAsType(source, R.id.ll_estimate_approved, "field 'mLlApproved'", LinearLayout.class);
        target.mLlDelete = Utils.findRequiredViewAsType(source, R.id.ll_estimate_delete, "field 'mLlDelete'", LinearLayout.class);
        target.mCbChooseVehicle = Utils.findRequiredViewAsType(source, R.id.cb_choose_vehicle, "field 'mCbChooseVehicle'", CheckBox.class);
        target.mLlApprovedDecline = Utils.findRequiredViewAsType(source, R.id.ll_approved_decline, "field 'mLlApprovedDecline'", LinearLayout.class);
        target.llSelectItem = Utils.findRequiredViewAsType(source, R.id.ll_select_item, "field 'llSelectItem'", LinearLayout.class);
        // Fetched as a plain View with no cast, so any widget type under this id is accepted.
        target.ivServicesOverView = Utils.findRequiredView(source, R.id.est_services_dropdown, "field 'ivServicesOverView'");

        // Resources come from the item view's own context, so the label follows that context's
        // configuration at the time of binding.
        Context context = source.getContext();
        // Read once per binding. A later resource or configuration change is not picked up until a
        // new binding is made.
        target.mTextService = context.getResources().getString(R.string.services);
    }

    @Override
    @CallSuper
    public void unbind() {
        EstimateDetailListAdapter.VehicleViewHolder target = this.target;
        // Calling unbind twice throws instead of clearing a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are dropped here. mTextService keeps its string because it holds no
        // view.
        target.mTvIndex = null;
        target.mTvPrice = null;
        target.mIvVehicle = null;
        target.mTvVehicleName = null;
        target.mTvService = null;
        target.mTvVinInfo = null;
        target.mTvStockInfo = null;
        target.mCbSelect = null;
        target.mCbDelete = null;
        target.mLlApproved = null;
        target.mLlDelete = null;
        target.mCbChooseVehicle = null;
        target.mLlApprovedDecline = null;
        target.llSelectItem = null;
        target.ivServicesOverView = null;
    }
}
