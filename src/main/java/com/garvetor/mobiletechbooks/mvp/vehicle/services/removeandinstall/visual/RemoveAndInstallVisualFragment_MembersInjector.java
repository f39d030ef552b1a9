package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.visual;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

public final class RemoveAndInstallVisualFragment_MembersInjector implements MembersInjector<RemoveAndInstallVisualFragment> {

    /**
     * The PreferManager is assigned straight to the field, which is why mPreferManager is not
     * private.
     */
    public static void injectMPreferManager(RemoveAndInstallVisualFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
