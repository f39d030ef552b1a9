/*
 * Supplies a PpfModel built by AppModule.providePpfModel from an ApiServices and a PreferManager,
 * which get() resolves from their providers on each call.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePpfModelFactory
    implements Factory<PpfModel> {
  /**
   * Providers rather than values, so creating this factory resolves nothing.
   */
  private final Provider<ApiServices> apiServicesProvider;
  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvidePpfModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public PpfModel get() {
    // Each call resolves ApiServices first, then PreferManager, and requests a new model from
    // AppModule.
    return providePpfModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvidePpfModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvidePpfModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static PpfModel providePpfModel(ApiServices services, PreferManager manager) {
    PpfModel model = AppModule.providePpfModel(services, manager);
    // Null is refused with a NullPointerException, so get() always returns a model or throws.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
