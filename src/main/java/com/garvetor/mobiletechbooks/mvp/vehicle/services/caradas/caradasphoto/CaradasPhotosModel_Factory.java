package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CaradasPhotosModel_Factory implements Factory<CaradasPhotosModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public CaradasPhotosModel_Factory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public CaradasPhotosModel get() {
    return newInstance(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static CaradasPhotosModel_Factory create(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new CaradasPhotosModel_Factory(apiServicesProvider, preferManagerProvider);
  }

  public static CaradasPhotosModel newInstance(ApiServices apiServices,
      PreferManager preferManager) {
    return new CaradasPhotosModel(apiServices, preferManager);
  }
}
