/*
 * Fills PartsFragment's presenter and preference manager fields from two providers. injectMembers
 * calls get() on each provider for every injection and writes the result straight into the fields.
 * Those fields must therefore stay visible within the package.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartsFragment_MembersInjector implements MembersInjector<PartsFragment> {
    private final Provider<PartPresenter> mPartPresenterProvider;

    private final Provider<PreferManager> mPreferManagerProvider;

    public PartsFragment_MembersInjector(Provider<PartPresenter> mPartPresenterProvider,
            Provider<PreferManager> mPreferManagerProvider) {
        this.mPartPresenterProvider = mPartPresenterProvider;
        this.mPreferManagerProvider = mPreferManagerProvider;
    }

    @Override
    public void injectMembers(PartsFragment instance) {
        // The presenter is set first, then the preference manager; both must be set before
        // initData uses them.
        injectMPartPresenter(instance, mPartPresenterProvider.get());
        injectMPreferManager(instance, mPreferManagerProvider.get());
    }

    public static void injectMPartPresenter(PartsFragment instance, PartPresenter mPartPresenter) {
        instance.mPartPresenter = mPartPresenter;
    }

    public static void injectMPreferManager(PartsFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
