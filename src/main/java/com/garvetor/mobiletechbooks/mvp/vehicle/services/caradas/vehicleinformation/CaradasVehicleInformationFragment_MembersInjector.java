/*
 * Dagger member injector that fills the fragment's presenter field. Each injectMembers call takes
 * a presenter from the provider and assigns it through injectMPresenter. The assignment is direct,
 * so the field must stay non-private and reachable from this package.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaradasVehicleInformationFragment_MembersInjector implements MembersInjector<CaradasVehicleInformationFragment> {
  private final Provider<CaradasVehicleInformationPresenter> mPresenterProvider;

  public CaradasVehicleInformationFragment_MembersInjector(
      Provider<CaradasVehicleInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CaradasVehicleInformationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CaradasVehicleInformationFragment instance,
      CaradasVehicleInformationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
