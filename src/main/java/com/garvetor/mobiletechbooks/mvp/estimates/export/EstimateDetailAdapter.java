/*
 * Declares the two view holder types of the estimate export list. BodyHolder is one vehicle row:
 * index, name, total, VIN, stock/RO, services, and the approved, deleted and checked images.
 * FooterHolder holds the signature image.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.export;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;

class EstimateDetailAdapter {
    static class BodyHolder extends RecyclerView.ViewHolder {

        protected BodyHolder(View itemView){
            super(itemView);
        }
        @BindView(R.id.ln_main_layout)
        LinearLayout rlMainLayout;
        @BindView(R.id.tv_index)
        TextView tvIndex;

        @BindView(R.id.tv_assign_name)
        TextView tvName;

        @BindView(R.id.tv_estimate_vehicle_total)
        TextView tvTotal;

        @BindView(R.id.tv_vehicle_vin_code)
        TextView tvVinCode;

        @BindView(R.id.tv_vehicle_stock_ro)
        TextView tvStockRO;

        @BindView(R.id.tv_vehicle_services)
        TextView tvServices;

        @BindView(R.id.imv_approved)
        ImageView imvApproved;

        @BindView(R.id.imv_deleted)
        ImageView imvDeleted;

        @BindView(R.id.imv_check_vehicle)
        ImageView imvCheckVehicle;


        @BindView(R.id.ln_tick)
        LinearLayout lnTick;


    }

    /**
     * Footer row of the export list, with a single bound view.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {

        protected FooterHolder(View itemView){
            super(itemView);
        }
        @BindView(R.id.imv_signature)
        ImageView imvSignature;
    }
}
