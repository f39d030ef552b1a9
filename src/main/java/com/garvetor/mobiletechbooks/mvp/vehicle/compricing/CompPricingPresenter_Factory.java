package com.garvetor.mobiletechbooks.mvp.vehicle.compricing;

import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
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
public final class CompPricingPresenter_Factory implements Factory<CompPricingPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public CompPricingPresenter_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public CompPricingPresenter get() {
    return newInstance(apiManagerProvider.get(), preferManagerProvider.get());
  }

  public static CompPricingPresenter_Factory create(Provider<ApiManager> apiManagerProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new CompPricingPresenter_Factory(apiManagerProvider, preferManagerProvider);
  }

  public static CompPricingPresenter newInstance(ApiManager apiManager,
      PreferManager preferManager) {
    return new CompPricingPresenter(apiManager, preferManager);
  }
}
