/*
 * Sets FilterFragment's package-private mPreferManager field from a Provider. Each injectMembers
 * call fetches a value from the provider, and the static injectMPreferManager lets callers assign
 * a given instance directly.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  @Override
  public void injectMembers(FilterFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static MembersInjector<FilterFragment> create(
      Provider<PreferManager> mPreferManagerProvider) {
    return new FilterFragment_MembersInjector(mPreferManagerProvider);
  }

  private final Provider<PreferManager> mPreferManagerProvider;

  public FilterFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static void injectMPreferManager(FilterFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
