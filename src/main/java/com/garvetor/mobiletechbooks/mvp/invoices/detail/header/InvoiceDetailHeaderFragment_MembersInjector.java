/*
 * Sets the header fragment's PreferManager field from a Provider. injectMembers asks the provider
 * for a value on each call, and injectMPreferManager does the field write on its own.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail.header;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoiceDetailHeaderFragment_MembersInjector implements MembersInjector<InvoiceDetailHeaderFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public InvoiceDetailHeaderFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<InvoiceDetailHeaderFragment> create(Provider<PreferManager> mPreferManagerProvider) {
    return new InvoiceDetailHeaderFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(InvoiceDetailHeaderFragment instance) {
    // Calls get() once per injection, so the provider decides whether instances are shared.
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

    /**
     * Static so the field can be set directly without a provider.
     */
    public static void injectMPreferManager(InvoiceDetailHeaderFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
