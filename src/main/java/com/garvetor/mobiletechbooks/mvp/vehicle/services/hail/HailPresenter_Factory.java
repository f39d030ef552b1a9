package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail;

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
public final class HailPresenter_Factory implements Factory<HailPresenter> {
  private final Provider<HailModel> mModelProvider;

  public HailPresenter_Factory(Provider<HailModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public HailPresenter get() {
    return newInstance(mModelProvider.get());
  }

  public static HailPresenter_Factory create(Provider<HailModel> mModelProvider) {
    return new HailPresenter_Factory(mModelProvider);
  }

  public static HailPresenter newInstance(HailModel mModel) {
    return new HailPresenter(mModel);
  }
}
