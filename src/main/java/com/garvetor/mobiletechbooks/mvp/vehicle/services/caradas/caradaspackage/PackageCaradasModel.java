/*
 * Model for the package form; it passes the injected ApiServices and PreferManager to BaseModel
 * and adds no members of its own.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

public class PackageCaradasModel extends BaseModel {

    @Inject
    public PackageCaradasModel(ApiServices apiServices, PreferManager preferManager){
       super(apiServices, preferManager);
    }
}
