package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.servicelist;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

/**
 * Model of the CarADAS service lists; it reads the company's and the vehicle's CarADAS data
 * through the base model.
 */
public class CaradasServiceListModel extends BaseModel {

    @Inject
    public CaradasServiceListModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }
}
