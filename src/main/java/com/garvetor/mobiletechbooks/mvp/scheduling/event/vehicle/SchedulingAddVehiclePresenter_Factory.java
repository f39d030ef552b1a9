/*
 * Builds SchedulingAddVehiclePresenter objects for the dependency graph, pulling a model from its
 * provider on each get() call.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class SchedulingAddVehiclePresenter_Factory implements Factory<SchedulingAddVehiclePresenter> {
  private final Provider<SchedulingAddVehicleModel> modelProvider;

  public SchedulingAddVehiclePresenter_Factory(Provider<SchedulingAddVehicleModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SchedulingAddVehiclePresenter get() {
    return newInstance(modelProvider.get());
  }

  /**
   * Lets callers construct the presenter from a model they already hold, without going through the
   * provider.
   */
  public static SchedulingAddVehiclePresenter newInstance(SchedulingAddVehicleModel model) {
    return new SchedulingAddVehiclePresenter(model);
  }
}
