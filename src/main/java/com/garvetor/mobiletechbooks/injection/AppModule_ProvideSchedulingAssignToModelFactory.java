/*
 * Wires SchedulingAssignToModel into the injection graph: get() draws an ApiServices and a
 * PreferManager from the providers fixed at construction and passes them to the static
 * provideSchedulingAssignToModel. That method calls AppModule and throws a NullPointerException
 * with a fixed message when AppModule returns null, so a null model never reaches an injection
 * site.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.tech.SchedulingAssignToModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSchedulingAssignToModelFactory
    implements Factory<SchedulingAssignToModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideSchedulingAssignToModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  /**
   * No caching happens here; every call builds through AppModule again with freshly resolved
   * providers.
   */
  @Override
  public SchedulingAssignToModel get() {
    return provideSchedulingAssignToModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor; it only captures the providers.
   */
  public static AppModule_ProvideSchedulingAssignToModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideSchedulingAssignToModelFactory(
        apiServicesProvider, preferManagerProvider);
  }

  public static SchedulingAssignToModel provideSchedulingAssignToModel(
      ApiServices apiServices, PreferManager preferManager) {
    return Preconditions.checkNotNull(
        AppModule.provideSchedulingAssignToModel(apiServices, preferManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
