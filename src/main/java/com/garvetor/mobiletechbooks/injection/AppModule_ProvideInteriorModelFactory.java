/*
 * Supplies InteriorModel, the only model here that needs three inputs: an ApiServices, a
 * PreferManager and an AssetsManager, each taken from its own provider and passed to
 * AppModule.provideInteriorModel. get() resolves all three on every call, and the static
 * provideInteriorModel accepts the three values directly. Both paths end in the same non-null
 * check.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.assets.AssetsManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInteriorModelFactory implements Factory<InteriorModel> {
  /**
   * All three providers are stored unread, so building the factory resolves nothing.
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  /**
   * This provider supplies the AssetsManager, the input that sets this factory apart from the
   * two-provider model factories.
   */
  private final Provider<AssetsManager> assetsManagerProvider;

  public AppModule_ProvideInteriorModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider, Provider<AssetsManager> assetsManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
    this.assetsManagerProvider = assetsManagerProvider;
  }

  @Override
  public InteriorModel get() {
    // Arguments are evaluated left to right, so each call resolves ApiServices, then
    // PreferManager, then AssetsManager. If a later provider throws, the earlier values are
    // already fetched but the module is never called.
    return provideInteriorModel(apiServicesProvider.get(), preferManagerProvider.get(), assetsManagerProvider.get());
  }

  public static AppModule_ProvideInteriorModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider,
      Provider<AssetsManager> assetsManagerProvider) {
    // create forwards all three providers to the constructor in the same order.
    return new AppModule_ProvideInteriorModelFactory(apiServicesProvider, preferManagerProvider, assetsManagerProvider);
  }

  public static InteriorModel provideInteriorModel(ApiServices apiServices,
      PreferManager preferManager, AssetsManager assetsManager) {
    // A null InteriorModel from the module fails here as a NullPointerException.
    return Preconditions.checkNotNull(AppModule.provideInteriorModel(apiServices, preferManager, assetsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
