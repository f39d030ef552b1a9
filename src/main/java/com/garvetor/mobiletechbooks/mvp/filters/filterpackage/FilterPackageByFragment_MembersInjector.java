/*
 * Fills the package fragment's injected fields from two providers. The base fragment's
 * PreferManager is set through the base injector first, then the package presenter. Each
 * injectMembers call asks both providers for a value, so the provider binding decides whether a
 * fragment gets a shared or a fresh presenter.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterpackage;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPackageByFragment_MembersInjector implements MembersInjector<FilterPackageByFragment> {
  private final Provider<PreferManager> basePreferManagerProvider;

  private final Provider<FilterPackagePresenter> mPackageFilterPresenterProvider;

  public FilterPackageByFragment_MembersInjector(Provider<PreferManager> basePreferManagerProvider, Provider<FilterPackagePresenter> mPackageFilterPresenterProvider) {
    this.basePreferManagerProvider = basePreferManagerProvider;
    this.mPackageFilterPresenterProvider = mPackageFilterPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and keeps both providers for later
   * injectMembers calls.
   */
  public static MembersInjector<FilterPackageByFragment> create(Provider<PreferManager> basePreferManagerProvider, Provider<FilterPackagePresenter> mPackageFilterPresenterProvider) {
    return new FilterPackageByFragment_MembersInjector(basePreferManagerProvider, mPackageFilterPresenterProvider);
  }

  @Override
  public void injectMembers(FilterPackageByFragment instance) {
    com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector.injectMPreferManager(instance, basePreferManagerProvider.get());
    injectMPackageFilterPresenter(instance, mPackageFilterPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because mPackageFilterPresenter is package-private and
   * this class is in the same package.
   */
  public static void injectMPackageFilterPresenter(
      FilterPackageByFragment instance, FilterPackagePresenter mPackageFilterPresenter) {
    instance.mPackageFilterPresenter = mPackageFilterPresenter;
  }
}
