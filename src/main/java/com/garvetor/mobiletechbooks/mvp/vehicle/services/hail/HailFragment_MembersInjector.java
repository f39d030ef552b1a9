/*
 * Assigns HailFragment's two @Inject fields, the presenter and the preference manager, from their
 * providers. Each injectMembers call takes one value from each provider. The static helpers let a
 * caller set either field on its own. The fields are package-private, so this class must share
 * their package.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HailFragment_MembersInjector implements MembersInjector<HailFragment> {
    /**
     * Providers are kept rather than values, so each injection gets whatever the provider supplies
     * at that time.
     */
    private final Provider<HailPresenter> mPresenterProvider;
    private final Provider<PreferManager> mPreferManagerProvider;

    public HailFragment_MembersInjector(Provider<HailPresenter> mPresenterProvider,
                                        Provider<PreferManager> mPreferManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mPreferManagerProvider = mPreferManagerProvider;
    }

    @Override
    public void injectMembers(HailFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
        injectMPreferManager(instance, mPreferManagerProvider.get());
    }

    public static void injectMPreferManager(HailFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }

    public static void injectMPresenter(HailFragment instance, HailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
