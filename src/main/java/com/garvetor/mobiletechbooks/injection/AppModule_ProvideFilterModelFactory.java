/*
 * Supplies FilterModel by reading an ApiServices and a PreferManager from two providers and
 * passing them to AppModule.provideFilterModel. get() resolves both providers on each call, while
 * the static provideFilterModel serves callers that already have both values. Both paths apply the
 * same null check.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.filters.FilterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFilterModelFactory implements Factory<FilterModel> {
  /**
   * The providers are kept unread until get() is invoked.
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideFilterModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public FilterModel get() {
    // ApiServices is resolved before PreferManager on every call.
    return provideFilterModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideFilterModelFactory create(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    // create simply wraps the constructor with the same two providers.
    return new AppModule_ProvideFilterModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static FilterModel provideFilterModel(ApiServices apiServices,
      PreferManager preferManager) {
    // If the module returns null, a NullPointerException with this message is raised.
    return Preconditions.checkNotNull(AppModule.provideFilterModel(apiServices, preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
