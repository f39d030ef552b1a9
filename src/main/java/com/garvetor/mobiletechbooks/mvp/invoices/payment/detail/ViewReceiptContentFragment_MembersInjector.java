/*
 * Fills ViewReceiptContentFragment's injected PreferManager. injectMembers takes one instance from
 * the provider per call and writes it straight into the fragment's package-visible field, which
 * initData later reads for the user name and company data.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewReceiptContentFragment_MembersInjector implements MembersInjector<ViewReceiptContentFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public ViewReceiptContentFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(ViewReceiptContentFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * The static form lets a caller assign an already obtained PreferManager without going through
   * the provider.
   */
  public static void injectMPreferManager(ViewReceiptContentFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
