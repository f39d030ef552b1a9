package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list;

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
public final class PaintBodyPresenter_Factory implements Factory<PaintBodyPresenter> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public PaintBodyPresenter_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public PaintBodyPresenter get() {
    return newInstance(apiManagerProvider.get(), preferManagerProvider.get());
  }

  public static PaintBodyPresenter_Factory create(Provider<ApiManager> apiManagerProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new PaintBodyPresenter_Factory(apiManagerProvider, preferManagerProvider);
  }

  public static PaintBodyPresenter newInstance(ApiManager apiManager, PreferManager preferManager) {
    return new PaintBodyPresenter(apiManager, preferManager);
  }
}
