/*
 * Dagger MembersInjector that fills the fragment's @Inject PreferManager field. injectMembers
 * pulls one instance from the provider on each call and assigns it through the static
 * injectMPreferManager, which can also be called directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.visual;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveAndInstallVisualFragment_MembersInjector implements MembersInjector<RemoveAndInstallVisualFragment> {
    private final Provider<PreferManager> mPreferManagerProvider;

    public RemoveAndInstallVisualFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
        this.mPreferManagerProvider = mPreferManagerProvider;
    }

    @Override
    public void injectMembers(RemoveAndInstallVisualFragment instance) {
        injectMPreferManager(instance, mPreferManagerProvider.get());
    }


    public static void injectMPreferManager(RemoveAndInstallVisualFragment instance, PreferManager mPreferManager) {
        // Writes the package-private field directly, so this class has to share the fragment's
        // package.
        instance.mPreferManager = mPreferManager;
    }
}
