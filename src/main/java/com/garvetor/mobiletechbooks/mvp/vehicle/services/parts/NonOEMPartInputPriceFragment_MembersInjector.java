/*
 * Injects PreferManager into the package-visible field of NonOEMPartInputPriceFragment, taking a
 * value from the provider on each injectMembers call.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NonOEMPartInputPriceFragment_MembersInjector implements MembersInjector<NonOEMPartInputPriceFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public NonOEMPartInputPriceFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(NonOEMPartInputPriceFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and in this package.
   */
  public static void injectMPreferManager(
      NonOEMPartInputPriceFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
