/*
 * Fills VehicleActivity's two @Inject fields, mPreferManager and mPresenter, using the providers
 * given at construction. injectMembers takes one instance from each provider and hands it to a
 * static helper. Each helper writes the package-private field directly, which is why this class
 * lives in the same package.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class VehicleActivity_MembersInjector implements MembersInjector<VehicleActivity> {
  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<VehiclePresenter> mPresenterProvider;

  public VehicleActivity_MembersInjector(Provider<PreferManager> mPreferManagerProvider,
      Provider<VehiclePresenter> mPresenterProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleActivity> create(
      Provider<PreferManager> mPreferManagerProvider,
      Provider<VehiclePresenter> mPresenterProvider) {
    return new VehicleActivity_MembersInjector(mPreferManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on how each
    // provider is scoped.
    injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPreferManager(VehicleActivity instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }

  public static void injectMPresenter(VehicleActivity instance, VehiclePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
