/*
 * Fills PdrFragment's two injected fields, mPresenter and mPreferManager. Each injectMembers call
 * takes one instance from each provider and assigns the presenter first, then the preference
 * manager. The static methods assign a single field directly, without going through a provider.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdrFragment_MembersInjector implements MembersInjector<PdrFragment> {
    private final Provider<PdrPresenter> mPresenterProvider;

    private final Provider<PreferManager> mPreferManagerProvider;

    public PdrFragment_MembersInjector(Provider<PdrPresenter> mPresenterProvider,
            Provider<PreferManager> mPreferManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mPreferManagerProvider = mPreferManagerProvider;
    }

    /**
     * Both fields must be set before onCreate, which uses mPresenter at once.
     */
    @Override
    public void injectMembers(PdrFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
        injectMPreferManager(instance, mPreferManagerProvider.get());
    }

    public static void injectMPresenter(PdrFragment instance, PdrPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMPreferManager(PdrFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
