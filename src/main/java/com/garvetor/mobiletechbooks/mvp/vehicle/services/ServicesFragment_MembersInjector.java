/*
 * Supplies ServicesFragment with its presenter and preference manager from two providers.
 * injectMembers calls each provider's get once per injection and writes the results directly into
 * the fragment's package-visible fields. This has to run before the fragment's onCreate, which
 * uses both fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {

  private final Provider<ServicePresenter> mPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public ServicesFragment_MembersInjector(Provider<ServicePresenter> mPresenterProvider,
                                          Provider<PreferManager> mPreferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<ServicePresenter> mPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    return new ServicesFragment_MembersInjector(
        mPresenterProvider,
        mPreferManagerProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    // The presenter is set first, then the preference manager.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * A static setter, so a caller can fill this single field without a provider.
   */
  public static void injectMPresenter(ServicesFragment instance, ServicePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(ServicesFragment instance,
                                          PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
