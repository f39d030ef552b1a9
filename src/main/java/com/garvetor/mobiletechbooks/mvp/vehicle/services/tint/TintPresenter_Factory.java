package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint;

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
public final class TintPresenter_Factory implements Factory<TintPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public TintPresenter_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public TintPresenter get() {
    return newInstance(apiManagerProvider.get(), preferManagerProvider.get());
  }

  public static TintPresenter_Factory create(Provider<ApiManager> apiManagerProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new TintPresenter_Factory(apiManagerProvider, preferManagerProvider);
  }

  public static TintPresenter newInstance(ApiManager apiManager, PreferManager preferManager) {
    return new TintPresenter(apiManager, preferManager);
  }
}
