/*
 * Supplies a WheelNotesFragment with its PreferManager. create wraps a Provider, and each
 * injectMembers call takes a value from that Provider and assigns it through injectMPreferManager.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WheelNotesFragment_MembersInjector implements MembersInjector<WheelNotesFragment> {
  @Override
  public void injectMembers(WheelNotesFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static MembersInjector<WheelNotesFragment> create(Provider<PreferManager> mPreferManagerProvider) {
    return new WheelNotesFragment_MembersInjector(mPreferManagerProvider);
  }

  /**
   * Static, so the field can be set directly without building an injector.
   */
  public static void injectMPreferManager(WheelNotesFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }

  private final Provider<PreferManager> mPreferManagerProvider;

  private WheelNotesFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }
}
