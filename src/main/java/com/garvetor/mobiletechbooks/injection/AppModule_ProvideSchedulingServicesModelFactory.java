/*
 * Builds SchedulingServicesModel instances for injection: two providers, for ApiServices and
 * PreferManager, are captured at construction, and get() resolves them and passes the results to
 * the static provideSchedulingServicesModel. That method delegates to AppModule and throws a
 * NullPointerException with the message below if AppModule returns null.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.services.SchedulingServicesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSchedulingServicesModelFactory
    implements Factory<SchedulingServicesModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideSchedulingServicesModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  /**
   * Nothing is cached, so each call resolves both providers and runs AppModule's method again.
   */
  @Override
  public SchedulingServicesModel get() {
    return provideSchedulingServicesModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideSchedulingServicesModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideSchedulingServicesModelFactory(
        apiServicesProvider, preferManagerProvider);
  }

  /**
   * Callable without a factory instance when both dependencies are already resolved; the null
   * check applies on this path too.
   */
  public static SchedulingServicesModel provideSchedulingServicesModel(
      ApiServices apiServices, PreferManager preferManager) {
    return Preconditions.checkNotNull(
        AppModule.provideSchedulingServicesModel(apiServices, preferManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
