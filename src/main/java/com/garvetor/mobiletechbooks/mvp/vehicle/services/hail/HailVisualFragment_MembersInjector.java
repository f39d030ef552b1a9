/*
 * Dagger member injector that fills the fragment's PreferManager field. injectMembers takes one
 * value from the provider per call and hands it to the static helper, which assigns the field
 * directly, so that field must stay non-private.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HailVisualFragment_MembersInjector implements MembersInjector<HailVisualFragment> {
    private final Provider<PreferManager> mPreferManagerProvider;

    public HailVisualFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
        this.mPreferManagerProvider = mPreferManagerProvider;
    }

    @Override
    public void injectMembers(HailVisualFragment instance) {
        injectMPreferManager(instance, mPreferManagerProvider.get());
    }

    public static void injectMPreferManager(HailVisualFragment instance,
                                            PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
