/*
 * Fills HomeFragment's two @Inject fields from Dagger providers. injectMembers asks each provider
 * for an instance on every call and assigns it straight to the package-visible fields; the static
 * inject methods do the same for a single field with a caller-supplied value.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Kept as providers rather than instances, so each injectMembers call fetches values when it
   * runs.
   */
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider, Provider<PreferManager> mPreferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider, Provider<PreferManager> mPreferManagerProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider, mPreferManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPresenter(HomeFragment instance, HomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(HomeFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
