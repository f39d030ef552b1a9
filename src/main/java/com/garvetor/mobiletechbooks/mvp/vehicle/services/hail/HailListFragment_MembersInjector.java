/*
 * Supplies the fragment's PreferManager. injectMembers takes a value from the provider on each
 * call and writes it straight into the field, while the static injectMPreferManager does the same
 * write for a value passed in directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HailListFragment_MembersInjector implements MembersInjector<HailListFragment> {
  @Override
  public void injectMembers(HailListFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  private Provider<PreferManager> mPreferManagerProvider;

  public HailListFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  /**
   * Injects {@code mPreferManager} into the {@code mPreferManager} field of {@code instance}.
   */
  public static void injectMPreferManager(HailListFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
