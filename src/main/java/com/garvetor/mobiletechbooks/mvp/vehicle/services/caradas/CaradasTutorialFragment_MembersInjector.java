/*
 * Fills the fragment's PreferManager field. injectMembers takes a value from the provider on each
 * call and assigns it through the static injectMPreferManager. Whether that value is shared or new
 * depends on the provider's scope.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaradasTutorialFragment_MembersInjector implements MembersInjector<CaradasTutorialFragment> {

    private final Provider<PreferManager> mPreferManagerProvider;

    public CaradasTutorialFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
        this.mPreferManagerProvider = mPreferManagerProvider;
    }

    @Override
    public void injectMembers(CaradasTutorialFragment instance) {
        injectMPreferManager(instance, mPreferManagerProvider.get());
    }

    /**
     * Assigns the field directly, which is why mPreferManager cannot be private.
     */
    public static void injectMPreferManager(CaradasTutorialFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
