/*
 * Sets the preference-manager field of an EstimateHeaderListFragment, taking one value from the
 * provider each time injectMembers is called.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimateHeaderListFragment_MembersInjector implements MembersInjector<EstimateHeaderListFragment> {
  private final Provider<PreferManager> preferManagerProvider;

  public EstimateHeaderListFragment_MembersInjector(Provider<PreferManager> preferManagerProvider) {
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public void injectMembers(EstimateHeaderListFragment instance) {
    injectMPreferManager(instance, preferManagerProvider.get());
  }

  public static void injectMPreferManager(EstimateHeaderListFragment instance,
      PreferManager mPreferManager) {
    // This writes the package-visible field directly, so it must be set before initData reads it.
    instance.mPreferManager = mPreferManager;
  }
}
