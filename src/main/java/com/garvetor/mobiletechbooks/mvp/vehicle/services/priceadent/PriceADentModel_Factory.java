package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent;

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
public final class PriceADentModel_Factory implements Factory<PriceADentModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public PriceADentModel_Factory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public PriceADentModel get() {
    return newInstance(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static PriceADentModel_Factory create(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new PriceADentModel_Factory(apiServicesProvider, preferManagerProvider);
  }

  public static PriceADentModel newInstance(ApiServices ApiServices, PreferManager preferManager) {
    return new PriceADentModel(ApiServices, preferManager);
  }
}
