/*
 * Supplies the model fragment's ApiManager. injectMembers asks the provider for a value on each
 * call and passes it to injectApiManager, which writes the package-visible field directly, so that
 * field cannot be made private.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmodel;

import com.garvetor.mobiletechbooks.interactor.api.ApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerModelFragment_MembersInjector implements MembersInjector<PickerModelFragment> {
    private final Provider<ApiManager> apiManagerProvider;

    public PickerModelFragment_MembersInjector(Provider<ApiManager> apiManagerProvider) {
        this.apiManagerProvider = apiManagerProvider;
    }

    @Override
    public void injectMembers(PickerModelFragment instance) {
        injectApiManager(instance, apiManagerProvider.get());
    }

    public static void injectApiManager(PickerModelFragment instance, ApiManager apiManager) {
        instance.apiManager = apiManager;
    }
}
