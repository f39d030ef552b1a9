/*
 * Fills the two injected fields of GlasWeldDialogFragment from Dagger providers, taking a fresh
 * get() from each provider on every injectMembers call.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlasWeldDialogFragment_MembersInjector implements MembersInjector<GlasWeldDialogFragment>{

    private final Provider<PreferManager> mPreferManagerProvider;

    private final Provider<GlassPresenter> mPresenterProvider;

    public GlasWeldDialogFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider,
                                                  Provider<GlassPresenter> mPresenterProvider) {
        this.mPreferManagerProvider = mPreferManagerProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Sets PreferManager before the presenter. The static helpers assign the fragment's fields
     * directly, which is why those fields cannot be private.
     */
    @Override
    public void injectMembers(GlasWeldDialogFragment instance) {
        injectMPreferManager(instance, mPreferManagerProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(GlasWeldDialogFragment instance, GlassPresenter glassPresenter) {
        instance.mPresenter = glassPresenter;
    }

    public static void injectMPreferManager(GlasWeldDialogFragment instance, PreferManager preferManager) {
        instance.mPreferManager = preferManager;
    }

}
