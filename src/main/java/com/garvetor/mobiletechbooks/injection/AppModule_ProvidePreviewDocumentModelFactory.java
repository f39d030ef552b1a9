/*
 * Provides a PreviewDocumentModel by resolving an ApiServices and a PreferManager at get() time
 * and passing them to AppModule.providePreviewDocumentModel. The static provide method can be used
 * with ready arguments, bypassing the providers entirely.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview.PreviewDocumentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreviewDocumentModelFactory
    implements Factory<PreviewDocumentModel> {
  /**
   * Neither provider is touched in the constructor. Lookups happen only inside get().
   */
  private final Provider<ApiServices> apiServicesProvider;
  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvidePreviewDocumentModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public PreviewDocumentModel get() {
    // Resolution order is ApiServices, then PreferManager. Each call repeats both lookups and the
    // AppModule call.
    return providePreviewDocumentModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvidePreviewDocumentModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvidePreviewDocumentModelFactory(
        apiServicesProvider, preferManagerProvider);
  }

  public static PreviewDocumentModel providePreviewDocumentModel(
      ApiServices services, PreferManager manager) {
    PreviewDocumentModel model = AppModule.providePreviewDocumentModel(services, manager);
    // A null model from AppModule surfaces here as a NullPointerException carrying this message.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
