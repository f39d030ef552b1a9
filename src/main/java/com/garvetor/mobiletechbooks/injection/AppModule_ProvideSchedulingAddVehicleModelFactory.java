/*
 * Supplies SchedulingAddVehicleModel objects to the injection graph: get() pulls an ApiServices
 * and a PreferManager from the providers stored at construction and hands them to the static
 * provideSchedulingAddVehicleModel, which calls AppModule and checks that the result is not null.
 * Callers can either build the factory through create or call the static method directly with
 * instances they already hold.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle.SchedulingAddVehicleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSchedulingAddVehicleModelFactory
    implements Factory<SchedulingAddVehicleModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideSchedulingAddVehicleModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public SchedulingAddVehicleModel get() {
    return provideSchedulingAddVehicleModel(
        apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideSchedulingAddVehicleModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideSchedulingAddVehicleModelFactory(
        apiServicesProvider, preferManagerProvider);
  }

  public static SchedulingAddVehicleModel provideSchedulingAddVehicleModel(
      ApiServices apiServices, PreferManager preferManager) {
    // A null from AppModule stops here with a NullPointerException carrying this message, so
    // consumers never receive a null model.
    return Preconditions.checkNotNull(
        AppModule.provideSchedulingAddVehicleModel(apiServices, preferManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
