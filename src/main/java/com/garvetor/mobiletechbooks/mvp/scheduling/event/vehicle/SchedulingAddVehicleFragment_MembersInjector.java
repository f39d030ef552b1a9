/*
 * Sets the fragment's mPresenter field from a provider, so the fragment gets its presenter by
 * field assignment instead of through a constructor.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class SchedulingAddVehicleFragment_MembersInjector
    implements MembersInjector<SchedulingAddVehicleFragment> {
  private final Provider<SchedulingAddVehiclePresenter> presenterProvider;

  public SchedulingAddVehicleFragment_MembersInjector(
      Provider<SchedulingAddVehiclePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SchedulingAddVehicleFragment instance) {
    // Each injectMembers call makes a new get() call, so the provider decides whether the
    // presenter is new or shared.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(SchedulingAddVehicleFragment instance,
      SchedulingAddVehiclePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
