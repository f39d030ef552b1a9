/*
 * Sets the PreferManager dependency on a GlassRepairDetailFragment: injectMembers pulls one
 * instance from the stored provider and hands it to the static setter, which writes the fragment's
 * field directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlassRepairDetailFragment_MembersInjector implements MembersInjector<GlassRepairDetailFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public GlassRepairDetailFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(GlassRepairDetailFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * Can be called on its own to assign a ready instance without going through a provider.
   */
  public static void injectMPreferManager(GlassRepairDetailFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
