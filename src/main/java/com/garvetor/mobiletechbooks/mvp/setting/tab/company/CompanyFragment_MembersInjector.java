/*
 * Dagger members injector for CompanyFragment: injectMembers asks the provider for a PreferManager
 * on every call and stores it in the fragment's package-visible mPrefManager field through the
 * static helper.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.company;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyFragment_MembersInjector implements MembersInjector<CompanyFragment> {
  private final Provider<PreferManager> mPrefManagerProvider;

  public CompanyFragment_MembersInjector(Provider<PreferManager> mPrefManagerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  @Override
  public void injectMembers(CompanyFragment instance) {
    // Whether this is a new or a shared instance depends on how the provider is bound.
    injectMPrefManager(instance, mPrefManagerProvider.get());
  }

  public static void injectMPrefManager(CompanyFragment instance, PreferManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }
}
