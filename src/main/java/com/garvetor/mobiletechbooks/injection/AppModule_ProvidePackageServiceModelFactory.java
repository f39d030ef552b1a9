/*
 * Provides a PackageServiceModel by resolving an ApiServices and a PreferManager at get() time and
 * delegating construction to AppModule.providePackageServiceModel. The static method takes already
 * resolved arguments, so it can be called without the providers.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list.PackageServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePackageServiceModelFactory
    implements Factory<PackageServiceModel> {
  /**
   * Stored as providers, not values, so the dependencies are looked up only when a model is
   * requested.
   */
  private final Provider<ApiServices> apiServicesProvider;
  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvidePackageServiceModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public PackageServiceModel get() {
    // ApiServices is resolved before PreferManager because Java evaluates arguments left to right.
    // Every call asks AppModule for a model again.
    return providePackageServiceModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvidePackageServiceModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvidePackageServiceModelFactory(
        apiServicesProvider, preferManagerProvider);
  }

  public static PackageServiceModel providePackageServiceModel(
      ApiServices services, PreferManager manager) {
    PackageServiceModel model = AppModule.providePackageServiceModel(services, manager);
    // Dagger's Preconditions throws a NullPointerException with this message if AppModule returns
    // null.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
