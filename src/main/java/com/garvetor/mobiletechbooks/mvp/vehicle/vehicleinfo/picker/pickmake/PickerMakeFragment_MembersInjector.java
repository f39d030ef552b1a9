/*
 * Supplies the make fragment's ApiManager. injectMembers asks the provider for a value on each
 * call and passes it to injectApiManager, which writes the package-visible field directly, so that
 * field cannot be made private.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmake;

import com.garvetor.mobiletechbooks.interactor.api.ApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerMakeFragment_MembersInjector implements MembersInjector<PickerMakeFragment> {
    private final Provider<ApiManager> apiManagerProvider;

    public PickerMakeFragment_MembersInjector(Provider<ApiManager> apiManagerProvider) {
        this.apiManagerProvider = apiManagerProvider;
    }

    @Override
    public void injectMembers(PickerMakeFragment instance) {
        injectApiManager(instance, apiManagerProvider.get());
    }

    public static void injectApiManager(PickerMakeFragment instance, ApiManager apiManager) {
        instance.apiManager = apiManager;
    }
}
