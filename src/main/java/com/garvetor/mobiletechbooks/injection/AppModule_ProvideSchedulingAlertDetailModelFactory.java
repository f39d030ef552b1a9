/*
 * Produces SchedulingAlertDetailModel instances by resolving an ApiServices and a PreferManager
 * from stored providers and passing them to AppModule.provideSchedulingAlertDetailModel. The
 * static provide method wraps that call in a null check, and get() routes through it, so both
 * paths share the same rule.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SchedulingAlertDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSchedulingAlertDetailModelFactory
    implements Factory<SchedulingAlertDetailModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideSchedulingAlertDetailModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  /**
   * Each call asks both providers again, ApiServices first, then builds through AppModule; the
   * factory keeps no result between calls.
   */
  @Override
  public SchedulingAlertDetailModel get() {
    return provideSchedulingAlertDetailModel(
        apiServicesProvider.get(), preferManagerProvider.get());
  }

  /**
   * Only wraps the two providers in a new factory and does not resolve them, so nothing is built
   * until get() runs.
   */
  public static AppModule_ProvideSchedulingAlertDetailModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideSchedulingAlertDetailModelFactory(
        apiServicesProvider, preferManagerProvider);
  }

  public static SchedulingAlertDetailModel provideSchedulingAlertDetailModel(
      ApiServices apiServices, PreferManager preferManager) {
    return Preconditions.checkNotNull(
        AppModule.provideSchedulingAlertDetailModel(apiServices, preferManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
