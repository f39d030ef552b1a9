/*
 * Sets a PartSearchIntroDialog's mPreferManager field from a Provider, calling get on that
 * provider once for each injectMembers call.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartSearchIntroDialog_MembersInjector
        implements MembersInjector<PartSearchIntroDialog> {

    private final Provider<PreferManager> mPreferManagerProvider;

    public PartSearchIntroDialog_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
        this.mPreferManagerProvider = mPreferManagerProvider;
    }

    @Override
    public void injectMembers(PartSearchIntroDialog instance) {
        injectMPreferManager(instance, mPreferManagerProvider.get());
    }

    /**
     * Being static, this lets a caller that already holds a PreferManager set the field directly;
     * it writes a package-private field, so it has to sit in the dialog's package.
     */
    public static void injectMPreferManager(PartSearchIntroDialog instance, PreferManager preferManager) {
        instance.mPreferManager = preferManager;
    }
}
