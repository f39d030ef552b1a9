/*
 * Supplies CaradasDocumentModel by reading an ApiServices and a PreferManager from two providers
 * and passing both to AppModule.provideCaradasDocumentModel. The graph holds the factory and calls
 * get(), while the static provideCaradasDocumentModel serves callers that already hold both
 * dependencies. Both paths end in the same null check.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CaradasDocumentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCaradasDocumentModelFactory implements Factory<CaradasDocumentModel> {
  /**
   * The providers are kept unread until get(), so neither dependency is built when the factory is
   * constructed.
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideCaradasDocumentModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public CaradasDocumentModel get() {
    // The ApiServices provider is asked before the PreferManager provider, because arguments are
    // evaluated left to right.
    return provideCaradasDocumentModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  /**
   * create only forwards both providers to the constructor, so the two ways of building the
   * factory are equivalent.
   */
  public static AppModule_ProvideCaradasDocumentModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideCaradasDocumentModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static CaradasDocumentModel provideCaradasDocumentModel(ApiServices apiServices,
      PreferManager preferManager) {
    // A null module result becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(AppModule.provideCaradasDocumentModel(apiServices, preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
