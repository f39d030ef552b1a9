/*
 * Hands out SchedulingAlertModel instances built by AppModule.provideSchedulingAlertModel from an
 * ApiServices and a PreferManager. The two providers are set once through the constructor or
 * create, and get() resolves both on every call before delegating to the static method that
 * rejects a null model.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.SchedulingAlertModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSchedulingAlertModelFactory
    implements Factory<SchedulingAlertModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  /**
   * Providers are stored as given without checks, so a null provider only shows up as a
   * NullPointerException when get() first runs.
   */
  public AppModule_ProvideSchedulingAlertModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public SchedulingAlertModel get() {
    return provideSchedulingAlertModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideSchedulingAlertModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideSchedulingAlertModelFactory(
        apiServicesProvider, preferManagerProvider);
  }

  /**
   * Static so that callers holding the dependencies can build the model without a factory object.
   */
  public static SchedulingAlertModel provideSchedulingAlertModel(
      ApiServices apiServices, PreferManager preferManager) {
    return Preconditions.checkNotNull(
        AppModule.provideSchedulingAlertModel(apiServices, preferManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
