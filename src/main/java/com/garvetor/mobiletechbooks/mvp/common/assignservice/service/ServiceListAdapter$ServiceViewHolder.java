/*
 * Holds the views of one AssignService row, typed to BaseViewHolder with IServiceListListener as
 * its listener. ServiceListAdapter$ServiceViewHolder_ViewBinding fills these fields by looking up
 * each view by id and reading the small_10dp dimension.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice.service;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindDimen;
import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;

class ServiceListAdapter$ServiceViewHolder extends BaseViewHolder<AssignService, IServiceListListener> {
    @BindView(R.id.actv_service_name)
    AppCompatTextView actvName;
    @BindView(R.id.actv_service_total_amount)
    AppCompatTextView actvTotalAmount;
    @BindView(R.id.actv_service_body)
    AppCompatTextView actvBody;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;
    /**
     * Pixel size of small_10dp, read from resources during binding; unbind leaves this value in
     * place.
     */
    @BindDimen(R.dimen.small_10dp)
    int margin10;

    protected ServiceListAdapter$ServiceViewHolder() {
        super(null);
    }
}
