/*
 * Creates a PartModel for the Dagger graph: get() pulls an ApiServices and a PreferManager from
 * their providers and passes them to AppModule.providePartModel, which does the construction.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePartModelFactory
    implements Factory<PartModel> {
  /**
   * Held unresolved, so each get() triggers fresh provider lookups. No PartModel is kept here.
   */
  private final Provider<ApiServices> apiServicesProvider;
  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvidePartModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public PartModel get() {
    // Arguments are resolved left to right, ApiServices first.
    return providePartModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvidePartModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvidePartModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static PartModel providePartModel(ApiServices services, PreferManager manager) {
    PartModel model = AppModule.providePartModel(services, manager);
    // A null PartModel from AppModule becomes a NullPointerException here.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
