/*
 * Model for the package list; it only forwards the injected ApiServices and PreferManager to
 * BaseModel and declares nothing else.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

public class CaradasPackageListModel extends BaseModel {

    @Inject
    public CaradasPackageListModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }
}
