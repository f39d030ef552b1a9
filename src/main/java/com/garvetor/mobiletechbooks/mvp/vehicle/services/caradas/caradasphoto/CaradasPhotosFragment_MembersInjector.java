/*
 * Sets the fragment's two injected fields from providers. injectMembers takes one PreferManager
 * and one CaradasPhotosPresenter and assigns them through the static inject methods, which write
 * the fragment's package-visible fields directly. The constructor is private, so create is the way
 * to build an instance. The fragment uses both fields in onCreate and initData, so injection must
 * run first.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaradasPhotosFragment_MembersInjector implements MembersInjector<CaradasPhotosFragment> {
  @Override
  public void injectMembers(CaradasPhotosFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<CaradasPhotosFragment> create(
      Provider<PreferManager> mPreferManagerProvider,
      Provider<CaradasPhotosPresenter> mPresenterProvider) {
    return new CaradasPhotosFragment_MembersInjector(mPreferManagerProvider, mPresenterProvider);
  }

  public static void injectMPreferManager(
      CaradasPhotosFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }

  public static void injectMPresenter(
      CaradasPhotosFragment instance, CaradasPhotosPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<CaradasPhotosPresenter> mPresenterProvider;

  private CaradasPhotosFragment_MembersInjector(
      Provider<PreferManager> mPreferManagerProvider,
      Provider<CaradasPhotosPresenter> mPresenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert mPreferManagerProvider != null;
    this.mPreferManagerProvider = mPreferManagerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }
}
