package com.garvetor.mobiletechbooks.stripe;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

public final class StripeReaderFragment_MembersInjector implements MembersInjector<StripeReaderFragment> {

    /**
     * Assigns the field directly, so mPreferManager must not be private.
     */
    public static void injectMPreferManager(StripeReaderFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }

}
