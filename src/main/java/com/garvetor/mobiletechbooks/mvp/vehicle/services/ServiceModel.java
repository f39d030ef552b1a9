/*
 * Model for the service screens; it adds nothing itself and passes the API services and preference
 * manager to BaseModel.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

public class ServiceModel extends BaseModel {

    public ServiceModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }
}
