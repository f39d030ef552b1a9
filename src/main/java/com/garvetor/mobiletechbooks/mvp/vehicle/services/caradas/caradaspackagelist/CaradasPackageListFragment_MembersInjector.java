/*
 * Dagger members injector for CaradasPackageListFragment. Each injectMembers call takes a
 * CaradasPackageListPresenter from the Provider and stores it in the fragment's package-private
 * mPresenter, the value getPresenter later hands to the base list fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaradasPackageListFragment_MembersInjector
    implements MembersInjector<CaradasPackageListFragment> {
  private final Provider<CaradasPackageListPresenter> presenterProvider;

  public CaradasPackageListFragment_MembersInjector(Provider<CaradasPackageListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CaradasPackageListFragment instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(CaradasPackageListFragment instance,
      CaradasPackageListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
