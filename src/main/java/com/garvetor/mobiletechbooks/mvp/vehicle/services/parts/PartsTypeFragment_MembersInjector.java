/*
 * Dagger MembersInjector that fills PartsTypeFragment's two @Inject fields from their providers.
 * injectMembers takes a value from each Provider on every call and assigns the presenter first,
 * then the preference manager. The static inject methods let a caller set one field directly,
 * which works because the fields are public or package-visible and this class shares the
 * fragment's package.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartsTypeFragment_MembersInjector implements MembersInjector<PartsTypeFragment> {
  private final Provider<PartPresenter> mPartPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public PartsTypeFragment_MembersInjector(
      Provider<PartPresenter> mPartPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mPartPresenterProvider = mPartPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<PartsTypeFragment> create(
      Provider<PartPresenter> mPartPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    return new PartsTypeFragment_MembersInjector(mPartPresenterProvider, mPreferManagerProvider);
  }

  @Override
  public void injectMembers(PartsTypeFragment instance) {
    // get() runs once per injection, so whether instances are shared is decided by the providers.
    injectMPartPresenter(instance, mPartPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPartPresenter(
      PartsTypeFragment instance, PartPresenter mPartPresenter) {
    instance.mPartPresenter = mPartPresenter;
  }

  public static void injectMPreferManager(
      PartsTypeFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
