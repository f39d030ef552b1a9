/*
 * Sets the two injected fields of HailDetailFragment, the preference manager and the presenter,
 * from providers supplied at construction. injectMembers takes one value from each provider per
 * call and assigns both fields, and it must run before the fragment's onCreate, which uses the
 * presenter. The static inject methods set a single field directly. They can do so because both
 * fields are package-private and this class shares their package.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HailDetailFragment_MembersInjector implements MembersInjector<HailDetailFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<HailDetailPresenter> mPresenterProvider;

  public HailDetailFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider,
      Provider<HailDetailPresenter> mPresenterProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HailDetailFragment instance) {
    // The fields are set in this order, and the fragment reads neither of them until onCreate.
    injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<HailDetailFragment> create(Provider<PreferManager> mPreferManagerProvider,
      Provider<HailDetailPresenter> mPresenterProvider) {
    return new HailDetailFragment_MembersInjector(mPreferManagerProvider, mPresenterProvider);
  }

  public static void injectMPreferManager(HailDetailFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }

  public static void injectMPresenter(HailDetailFragment instance, HailDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
