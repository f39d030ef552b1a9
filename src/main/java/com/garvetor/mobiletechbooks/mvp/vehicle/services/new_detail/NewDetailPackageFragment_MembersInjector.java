package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

public final class NewDetailPackageFragment_MembersInjector
        implements MembersInjector<NewDetailPackageFragment> {

    /**
     * Writes the preference manager straight into the field, so that field cannot be private.
     */
    public static void injectMPreferManager(NewDetailPackageFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
