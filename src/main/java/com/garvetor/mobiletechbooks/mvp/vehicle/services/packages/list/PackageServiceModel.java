/*
 * Reads the vehicle's package from the preference store and writes it back, and takes the client's
 * package from the default pricing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;

/**
 * The vehicle's package service and the client's package it starts from.
 */
public class PackageServiceModel extends ServiceModel {

    public PackageServiceModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    public PackageClient getPackageVehicle() {
        // Null when no package has been stored for the vehicle; PackageServicePresenter then
        // copies the client's package.
        return getPreferManager().getPackageService();
    }

    public PackageClient getPackageClient() {
        // Null when there is no default pricing, and then no client package either.
        Pricing pricing = getDefaultPricing();
        return pricing != null ? pricing.getPackageClient() : null;
    }

    public void savePackageVehicle(PackageClient packageClient) {
        getPreferManager().setPackageService(packageClient);
    }
}
