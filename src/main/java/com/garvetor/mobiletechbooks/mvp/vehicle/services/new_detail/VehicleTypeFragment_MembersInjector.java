package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

public final class VehicleTypeFragment_MembersInjector
        implements MembersInjector<VehicleTypeFragment> {

    /**
     * mPreferManager must be injected before onViewCreated, which reads the currency from it.
     */
    public static void injectMPreferManager(VehicleTypeFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
