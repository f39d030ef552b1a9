/*
 * Supplies SchedulingSelectClientModel to the injection graph from an ApiServices and a
 * PreferManager. The constructor, or create, stores the two providers. get() resolves them and
 * calls the static provideSchedulingSelectClientModel, which runs AppModule's provider method and
 * turns a null result into a NullPointerException with a fixed message.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.client.SchedulingSelectClientModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSchedulingSelectClientModelFactory
    implements Factory<SchedulingSelectClientModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideSchedulingSelectClientModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  /**
   * Each call resolves both providers again and asks AppModule for a new result; whether the same
   * instance returns is decided by the providers and AppModule, not here.
   */
  @Override
  public SchedulingSelectClientModel get() {
    return provideSchedulingSelectClientModel(
        apiServicesProvider.get(), preferManagerProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static AppModule_ProvideSchedulingSelectClientModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideSchedulingSelectClientModelFactory(
        apiServicesProvider, preferManagerProvider);
  }

  public static SchedulingSelectClientModel provideSchedulingSelectClientModel(
      ApiServices apiServices, PreferManager preferManager) {
    return Preconditions.checkNotNull(
        AppModule.provideSchedulingSelectClientModel(apiServices, preferManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
