/*
 * Produces a MiscModel for injection: get() resolves an ApiServices and a PreferManager, then
 * AppModule.provideMiscModel builds the model. The static provideMiscModel can also be called
 * directly with ready arguments, which skips the providers.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMiscModelFactory
    implements Factory<MiscModel> {
  /**
   * Both providers stay unresolved until get(), and every get() repeats the lookup and the
   * AppModule call.
   */
  private final Provider<ApiServices> apiServicesProvider;
  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideMiscModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public MiscModel get() {
    return provideMiscModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideMiscModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideMiscModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static MiscModel provideMiscModel(ApiServices services, PreferManager manager) {
    MiscModel model = AppModule.provideMiscModel(services, manager);
    // Rejects a null model with a NullPointerException, so a caller of get() never receives null.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
