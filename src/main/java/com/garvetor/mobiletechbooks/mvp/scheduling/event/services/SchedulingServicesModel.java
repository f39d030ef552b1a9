/*
 * Model layer for this screen. It only passes the API and preference handles on to its base class
 * and adds no behaviour of its own.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

public class SchedulingServicesModel extends BaseModel {
    @Inject
    public SchedulingServicesModel(ApiServices mApiServices, PreferManager mPreferManager) {
        super(mApiServices, mPreferManager);
    }
}
