/*
 * Injects PreferManager into the package-visible field of PartAddedFragment, taking a value from
 * the provider on each injectMembers call.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartAddedFragment_MembersInjector implements MembersInjector<PartAddedFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public PartAddedFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(PartAddedFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and in this package.
   */
  public static void injectMPreferManager(PartAddedFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
