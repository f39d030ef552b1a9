/*
 * Dagger MembersInjector that fills PaintBodyDetailFragment's injected PreferManager field from a
 * Provider. Each injectMembers call takes a fresh value from the provider.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaintBodyDetailFragment_MembersInjector implements MembersInjector<PaintBodyDetailFragment> {

    private final Provider<PreferManager> mPreferManagerProvider;

    public PaintBodyDetailFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
        this.mPreferManagerProvider = mPreferManagerProvider;
    }

    @Override
    public void injectMembers(PaintBodyDetailFragment instance) {
        injectMPreferManager(instance, mPreferManagerProvider.get());
    }

    /**
     * Writes straight into the package-private field, which is why this injector lives in the
     * fragment's package.
     */
    public static void injectMPreferManager(PaintBodyDetailFragment instance, PreferManager preferManager) {
        instance.mPreferManager = preferManager;
    }

}
