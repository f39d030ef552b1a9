/*
 * Supplies the fragment's PreferManager: each injectMembers call takes a fresh value from the
 * provider and assigns it to mPreferManager, which initData needs before it reads the currency
 * unit.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TechAssignDetailFragment_MembersInjector implements MembersInjector<TechAssignDetailFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public TechAssignDetailFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(TechAssignDetailFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(TechAssignDetailFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
