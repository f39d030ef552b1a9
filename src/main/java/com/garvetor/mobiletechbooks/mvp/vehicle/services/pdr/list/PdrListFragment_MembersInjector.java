/*
 * Fills the PreferManager field of a PdrListFragment. injectMembers takes a value from the
 * Provider on each call and assigns it through the static injectMPreferManager.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.list;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdrListFragment_MembersInjector implements MembersInjector<PdrListFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public PdrListFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {

    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<PdrListFragment> create(
      Provider<PreferManager> mPreferManagerProvider) {
    return new PdrListFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(PdrListFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why this class sits in the fragment's
   * package.
   */
  public static void injectMPreferManager(PdrListFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
