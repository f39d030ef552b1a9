/*
 * Supplies DetailModel by resolving an ApiServices and a PreferManager from two providers and
 * passing them to AppModule.provideDetailModel. get() is the path the graph uses, and the static
 * provideDetailModel serves callers that already have both dependencies. Either way, the result
 * passes the same non-null check.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.model.DetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDetailModelFactory implements Factory<DetailModel> {
  /**
   * The providers are read lazily, only inside get().
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideDetailModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public DetailModel get() {
    // Because arguments are evaluated left to right, ApiServices is obtained before PreferManager
    // on each call.
    return provideDetailModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideDetailModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    // create adds nothing beyond calling the constructor with the same two providers.
    return new AppModule_ProvideDetailModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static DetailModel provideDetailModel(ApiServices apiServices,
      PreferManager preferManager) {
    // A null DetailModel from the module stops here as a NullPointerException.
    return Preconditions.checkNotNull(AppModule.provideDetailModel(apiServices, preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
