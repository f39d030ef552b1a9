/*
 * Supplies the fragment's mPreferManager from a Provider; injectMembers asks the provider for an
 * instance each time it runs.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WheelNotesInternalFragment_MembersInjector implements MembersInjector<WheelNotesInternalFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public WheelNotesInternalFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(WheelNotesInternalFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * This is also usable directly to set the field on a given instance without a Provider.
   */
  public static void injectMPreferManager(WheelNotesInternalFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
