/*
 * Provides SchedulingEventModel instances by resolving an ApiServices and a PreferManager from two
 * stored providers and delegating to AppModule.provideSchedulingEventModel. The static
 * provideSchedulingEventModel holds the null check, and get() always goes through it, so a null
 * model is refused whether the factory or the static method is used.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingEventModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSchedulingEventModelFactory
    implements Factory<SchedulingEventModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideSchedulingEventModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  /**
   * Providers are resolved on each call in argument order, ApiServices before PreferManager, and
   * the model is not cached here.
   */
  @Override
  public SchedulingEventModel get() {
    return provideSchedulingEventModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideSchedulingEventModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideSchedulingEventModelFactory(
        apiServicesProvider, preferManagerProvider);
  }

  /**
   * The arguments are passed to AppModule unchecked, so any non-null requirement on them is
   * AppModule's own.
   */
  public static SchedulingEventModel provideSchedulingEventModel(
      ApiServices apiServices, PreferManager preferManager) {
    return Preconditions.checkNotNull(
        AppModule.provideSchedulingEventModel(apiServices, preferManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
