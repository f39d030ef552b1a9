package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo;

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
public final class InfoDetailPresenter_Factory implements Factory<InfoDetailPresenter> {
  private final Provider<InfoDetailModel> modelProvider;

  public InfoDetailPresenter_Factory(Provider<InfoDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public InfoDetailPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static InfoDetailPresenter_Factory create(Provider<InfoDetailModel> modelProvider) {
    return new InfoDetailPresenter_Factory(modelProvider);
  }

  public static InfoDetailPresenter newInstance(InfoDetailModel model) {
    return new InfoDetailPresenter(model);
  }
}
