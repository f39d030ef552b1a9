/*
 * Sets the presenter and the preference manager on an InvoiceDetailFragment through two static
 * setters, each writing the value straight into the fragment's field, so those fields must be
 * reachable from this package.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

public final class InvoiceDetailFragment_MembersInjector implements MembersInjector<InvoiceDetailFragment> {
    @Override
    public void injectMembers(InvoiceDetailFragment instance) {
    }

    public static void injectMPresenter(InvoiceDetailFragment instance, InvoiceDetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMPreferManager(InvoiceDetailFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
