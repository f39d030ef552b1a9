/*
 * Dagger members injector for CaradasPackageFragment. injectMembers takes a presenter from the
 * Provider and writes it straight into the fragment's package-private mPresenter field, which is
 * why that field cannot be private.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaradasPackageFragment_MembersInjector
    implements MembersInjector<CaradasPackageFragment> {
  private final Provider<PackageCaradasPresenter> presenterProvider;

  public CaradasPackageFragment_MembersInjector(Provider<PackageCaradasPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CaradasPackageFragment instance) {
    // Each call asks the provider again, so the binding's scope decides whether fragments share a
    // presenter.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(CaradasPackageFragment instance,
      PackageCaradasPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
