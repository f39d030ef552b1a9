package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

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
public final class GlassPresenter_Factory implements Factory<GlassPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public GlassPresenter_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public GlassPresenter get() {
    return newInstance(apiManagerProvider.get(), preferManagerProvider.get());
  }

  public static GlassPresenter_Factory create(Provider<ApiManager> apiManagerProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new GlassPresenter_Factory(apiManagerProvider, preferManagerProvider);
  }

  public static GlassPresenter newInstance(ApiManager apiManager, PreferManager preferManager) {
    return new GlassPresenter(apiManager, preferManager);
  }
}
