/*
 * Sets PartNoticeFragment's PreferManager field from a provider.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartNoticeFragment_MembersInjector implements MembersInjector<PartNoticeFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public PartNoticeFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(PartNoticeFragment instance) {
    // Takes a value from the provider on every call and assigns it through the static helper,
    // which can also be used on its own.
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(PartNoticeFragment fragment, PreferManager mPreferManager) {
    fragment.mPreferManager = mPreferManager;
  }
}
