/*
 * Fills PayableFragment's PreferManager field from a provider when injectMembers is called. The
 * static injectMPreferManager lets the field be set directly with an instance obtained elsewhere.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayableFragment_MembersInjector
    implements MembersInjector<PayableFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public PayableFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<PayableFragment> create(
      Provider<PreferManager> mPreferManagerProvider) {
    return new PayableFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(PayableFragment instance) {
    // Asks the provider on every call, so each fragment gets whatever instance the provider's
    // scope yields.
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(PayableFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
