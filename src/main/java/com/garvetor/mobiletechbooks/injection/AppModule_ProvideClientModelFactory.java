/*
 * Supplies ClientModel by passing an ApiServices and a PreferManager, taken from two providers, to
 * AppModule.provideClientModel. get() reads both providers on each call, and the static
 * provideClientModel performs the same module call and null check for callers that already hold
 * the values.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.client.ClientModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideClientModelFactory implements Factory<ClientModel> {
  /**
   * The two providers are only stored, so constructing the factory resolves nothing.
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideClientModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public ClientModel get() {
    // Each call first asks the ApiServices provider, then the PreferManager provider, then the
    // module.
    return provideClientModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideClientModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    // create is a plain forwarding wrapper around the constructor.
    return new AppModule_ProvideClientModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static ClientModel provideClientModel(ApiServices apiServices,
      PreferManager preferManager) {
    // If the module yields null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(AppModule.provideClientModel(apiServices, preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
