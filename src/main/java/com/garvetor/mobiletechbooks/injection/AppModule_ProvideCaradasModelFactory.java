/*
 * Supplies CaradasModel from an ApiServices and a PreferManager, each pulled from its own provider
 * and passed to AppModule.provideCaradasModel. get() resolves both providers on each call, and the
 * static method lets code that already has both values skip the providers. Both paths share the
 * null check.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.model.CaradasModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCaradasModelFactory implements Factory<CaradasModel> {
  /**
   * Both providers are held and not read until get() is called.
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideCaradasModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public CaradasModel get() {
    // ApiServices is resolved first and PreferManager second, on every call.
    return provideCaradasModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideCaradasModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideCaradasModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static CaradasModel provideCaradasModel(ApiServices apiServices,
      PreferManager preferManager) {
    // A null CaradasModel from the module throws a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNull(AppModule.provideCaradasModel(apiServices, preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
