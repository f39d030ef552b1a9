/*
 * Supplies EstimateModel by pulling an ApiServices and a PreferManager from two providers and
 * passing them to AppModule.provideEstimateModel. get() resolves both on every call, and the
 * static provideEstimateModel lets code with both values in hand reach the same module call and
 * null check.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.estimates.EstimateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEstimateModelFactory implements Factory<EstimateModel> {
  /**
   * Holding providers rather than values means nothing is resolved at construction time.
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideEstimateModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public EstimateModel get() {
    // Left-to-right evaluation means ApiServices is fetched, then PreferManager, then the model is
    // built.
    return provideEstimateModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideEstimateModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    // create only passes the providers through to the constructor.
    return new AppModule_ProvideEstimateModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static EstimateModel provideEstimateModel(ApiServices apiServices,
      PreferManager preferManager) {
    // A null module result throws a NullPointerException here.
    return Preconditions.checkNotNull(AppModule.provideEstimateModel(apiServices, preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
