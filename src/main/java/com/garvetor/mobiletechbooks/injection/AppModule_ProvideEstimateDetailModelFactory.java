/*
 * Supplies EstimateDetailModel from an ApiServices and a PreferManager, each taken from a provider
 * and handed to AppModule.provideEstimateDetailModel. get() fetches both values on each call
 * before invoking the module, while the static method does the same work for callers that already
 * hold them. Both paths reject a null result.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEstimateDetailModelFactory implements Factory<EstimateDetailModel> {
  /**
   * The providers are stored and stay untouched until get() runs.
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideEstimateDetailModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public EstimateDetailModel get() {
    // The ApiServices provider is queried first and the PreferManager provider second.
    return provideEstimateDetailModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideEstimateDetailModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    // create forwards its two providers unchanged to a new factory.
    return new AppModule_ProvideEstimateDetailModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static EstimateDetailModel provideEstimateDetailModel(ApiServices apiServices,
      PreferManager preferManager) {
    // A NullPointerException with this message replaces any null the module might return.
    return Preconditions.checkNotNull(AppModule.provideEstimateDetailModel(apiServices, preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
