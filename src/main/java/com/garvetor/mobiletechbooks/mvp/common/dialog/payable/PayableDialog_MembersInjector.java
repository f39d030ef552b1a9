/*
 * Fills PayableDialog's PreferManager from a provider. Each injectMembers call takes one instance
 * from the provider and assigns it to the package-visible field directly.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.payable;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayableDialog_MembersInjector implements MembersInjector<PayableDialog> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public PayableDialog_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(PayableDialog instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(PayableDialog instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
