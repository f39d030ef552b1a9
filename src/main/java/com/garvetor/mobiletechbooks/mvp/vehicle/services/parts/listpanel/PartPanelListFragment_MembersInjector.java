/*
 * Sets the fragment's PreferManager field, asking the provider on every injectMembers call. The
 * static method does the same assignment with a given instance.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.listpanel;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartPanelListFragment_MembersInjector implements MembersInjector<PartPanelListFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public PartPanelListFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(PartPanelListFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(PartPanelListFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
