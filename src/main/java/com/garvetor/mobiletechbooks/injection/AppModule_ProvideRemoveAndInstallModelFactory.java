/*
 * Supplies RemoveAndInstallModel instances to the injection graph by pulling an ApiServices, a
 * PreferManager and an AssetsManager from their providers and passing them to
 * AppModule.provideRemoveAndInstallModel. The three providers are fixed at construction. get()
 * resolves them on every call, and the static provide method rejects a null result.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.assets.AssetsManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.model.RemoveAndInstallModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoveAndInstallModelFactory
    implements Factory<RemoveAndInstallModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  private final Provider<AssetsManager> assetsManagerProvider;

  public AppModule_ProvideRemoveAndInstallModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider,
      Provider<AssetsManager> assetsManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
    this.assetsManagerProvider = assetsManagerProvider;
  }

  /**
   * Keeps no instance of its own: each call resolves all three providers again, left to right, and
   * runs AppModule's method anew.
   */
  @Override
  public RemoveAndInstallModel get() {
    return provideRemoveAndInstallModel(
        apiServicesProvider.get(), preferManagerProvider.get(), assetsManagerProvider.get());
  }

  public static AppModule_ProvideRemoveAndInstallModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider,
      Provider<AssetsManager> assetsManagerProvider) {
    return new AppModule_ProvideRemoveAndInstallModelFactory(
        apiServicesProvider, preferManagerProvider, assetsManagerProvider);
  }

  /**
   * Can be used without a factory when the dependencies are already at hand. A null from AppModule
   * ends in a NullPointerException carrying the message below, instead of a null reaching the
   * injection site.
   */
  public static RemoveAndInstallModel provideRemoveAndInstallModel(
      ApiServices apiServices, PreferManager preferManager, AssetsManager assetsManager) {
    return Preconditions.checkNotNull(
        AppModule.provideRemoveAndInstallModel(apiServices, preferManager, assetsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
