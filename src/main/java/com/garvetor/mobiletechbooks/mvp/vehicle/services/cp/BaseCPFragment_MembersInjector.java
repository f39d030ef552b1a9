/*
 * Sets the fragment's presenter and preference manager fields from providers, which is why those
 * fields are not private. injectMembers takes one instance from each provider per call. It must
 * run before the fragment's onCreate, which uses both fields at once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.cp;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseCPFragment_MembersInjector implements MembersInjector<BaseCPFragment> {
  private final Provider<CPPresenter> mPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public BaseCPFragment_MembersInjector(Provider<CPPresenter> mPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  // The presenter is assigned before the preference manager, and neither setter checks for null.
  @Override
  public void injectMembers(BaseCPFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPresenter(BaseCPFragment instance, CPPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(BaseCPFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
