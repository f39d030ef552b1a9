/*
 * Dagger members injector that sets ClientRatesFragment's PreferManager field from a provider,
 * calling get once for each injectMembers call.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment.rate;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientRatesFragment_MembersInjector implements MembersInjector<ClientRatesFragment> {

    private final Provider<PreferManager> mPreferManagerProvider;

    public ClientRatesFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
        this.mPreferManagerProvider = mPreferManagerProvider;
    }

    @Override
    public void injectMembers(ClientRatesFragment instance) {
        injectMPreferManager(instance, mPreferManagerProvider.get());
    }

    /**
     * Writes the field directly, so the field cannot be private.
     */
    public static void injectMPreferManager(ClientRatesFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
