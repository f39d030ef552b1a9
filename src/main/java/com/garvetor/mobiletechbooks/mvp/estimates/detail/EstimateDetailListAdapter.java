/*
 * Declares the view holder for one vehicle row of the estimate detail list. Its fields are
 * ButterKnife-bound views: index, price, image, name, service, VIN and stock texts, the select,
 * delete and choose check boxes, and the approve, decline, delete and select layouts. It also
 * binds the services label string.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.Vehicle;

class EstimateDetailListAdapter {
    /**
     * Abstract, so a concrete subclass supplies the row; its model is a Vehicle and its callbacks
     * go to an IEstimateDetailListener.
     */
    abstract static class VehicleViewHolder extends BaseViewHolder<Vehicle, IEstimateDetailListener> {

        @BindView(R.id.tv_index)
        TextView mTvIndex;

        @BindView(R.id.tv_vehicle_price)
        TextView mTvPrice;

        @BindView(R.id.iv_vehicle)
        ImageView mIvVehicle;

        @BindView(R.id.tv_assign_name)
        TextView mTvVehicleName;

        @BindView(R.id.tv_service_info)
        TextView mTvService;

        @BindView(R.id.tv_vin_info)
        TextView mTvVinInfo;

        @BindView(R.id.tv_stock_info)
        TextView mTvStockInfo;

        @BindView(R.id.ib_estimate_select)
        CheckBox mCbSelect;

        @BindView(R.id.ib_estimate_delete)
        CheckBox mCbDelete;

        @BindView(R.id.ll_estimate_approved)
        LinearLayout mLlApproved;

        @BindView(R.id.ll_estimate_delete)
        LinearLayout mLlDelete;

        @BindView(R.id.cb_choose_vehicle)
        CheckBox mCbChooseVehicle;

        @BindView(R.id.ll_approved_decline)
        LinearLayout mLlApprovedDecline;

        @BindView(R.id.ll_select_item)
        LinearLayout llSelectItem;

        /**
         * Typed as a plain View, so whatever widget carries est_services_dropdown binds here.
         */
        @BindView(R.id.est_services_dropdown)
        View ivServicesOverView;

        /**
         * Filled from the services string resource when ButterKnife binds, not from a view.
         */
        @BindString(R.string.services)
        String mTextService;

        /**
         * Hands null to the base constructor, so no item view is given here; the bound fields are
         * set only when ButterKnife binds this holder.
         */
        protected VehicleViewHolder() {
            super(null);
        }

    }
}
