/*
 * Supplies an AddLocationModel, under the GooglePlaceModel name, by resolving an ApiServices and a
 * PreferManager from two providers and passing them to AppModule.provideGooglePlaceModel. get()
 * resolves both on every call, and the static method performs the same module call and null check
 * for callers holding both values.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation.AddLocationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGooglePlaceModelFactory implements Factory<AddLocationModel> {
  /**
   * Both providers are only stored here, and their values are fetched inside get().
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideGooglePlaceModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public AddLocationModel get() {
    // The PreferManager is requested only after the ApiServices provider returns, because of
    // left-to-right argument evaluation.
    return provideGooglePlaceModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideGooglePlaceModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    // create forwards both providers to the constructor without changes.
    return new AppModule_ProvideGooglePlaceModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static AddLocationModel provideGooglePlaceModel(ApiServices apiServices,
      PreferManager preferManager) {
    // A null AddLocationModel from the module fails here as a NullPointerException.
    return Preconditions.checkNotNull(AppModule.provideGooglePlaceModel(apiServices, preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
