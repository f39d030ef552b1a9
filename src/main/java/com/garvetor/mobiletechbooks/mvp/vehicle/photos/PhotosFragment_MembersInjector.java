/*
 * Sets the presenter field of a PhotosFragment from a Provider: injectMembers asks the provider
 * for an instance on every call and hands it to the static setter, which writes the
 * package-visible field directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import com.garvetor.mobiletechbooks.mvp.vehicle.VehiclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotosFragment_MembersInjector implements MembersInjector<PhotosFragment> {

    private final Provider<VehiclePresenter> mVehiclePresenterProvider;

    public PhotosFragment_MembersInjector(Provider<VehiclePresenter> mVehiclePresenterProvider) {
        this.mVehiclePresenterProvider = mVehiclePresenterProvider;
    }

    public static MembersInjector<PhotosFragment> create(Provider<VehiclePresenter> mVehiclePresenterProvider) {
        return new PhotosFragment_MembersInjector(mVehiclePresenterProvider);
    }

    @Override
    public void injectMembers(PhotosFragment instance) {
        // Whether repeated get() calls return the same presenter depends on the provider's
        // binding, not on this class.
        injectMVehiclePresenter(instance, mVehiclePresenterProvider.get());
    }

    public static void injectMVehiclePresenter(PhotosFragment instance, VehiclePresenter mVehiclePresenter) {
        instance.mVehiclePresenter = mVehiclePresenter;
    }
}
