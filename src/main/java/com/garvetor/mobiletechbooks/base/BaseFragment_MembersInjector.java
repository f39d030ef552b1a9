/*
 * Sets BaseFragment's injected PreferManager field. injectMembers takes one value from the
 * provider on each call and assigns it through the static injectMPreferManager, which callers can
 * also use directly.
 */
package com.garvetor.mobiletechbooks.base;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public BaseFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(BaseFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
