package com.garvetor.mobiletechbooks.mvp.invoices.detail.header;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

public final class InvoiceDetailHeaderFragment_MembersInjector implements MembersInjector<InvoiceDetailHeaderFragment> {
    /**
     * Assigns the field directly, which is possible because the field is package-visible rather
     * than private.
     */
    public static void injectMPreferManager(InvoiceDetailHeaderFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
