/*
 * Dagger members injector for BaseVehicleFragment: injectMembers takes a PreferManager from the
 * provider stored at construction and writes it into the fragment's package-visible field through
 * the static helper.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseVehicleFragment_MembersInjector implements MembersInjector<BaseVehicleFragment> {

    @Override
    public void injectMembers(BaseVehicleFragment instance) {
        // get() runs on every injection, so the provider decides whether instances are shared.
        injectMPreferManager(instance, mPreferManagerProvider.get());
    }

    private final Provider<PreferManager> mPreferManagerProvider;

    public BaseVehicleFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
        this.mPreferManagerProvider = mPreferManagerProvider;
    }

    public static void injectMPreferManager(BaseVehicleFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
