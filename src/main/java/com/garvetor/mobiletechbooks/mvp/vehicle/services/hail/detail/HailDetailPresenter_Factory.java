package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailModel;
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
public final class HailDetailPresenter_Factory implements Factory<HailDetailPresenter> {
  private final Provider<HailModel> modelProvider;

  public HailDetailPresenter_Factory(Provider<HailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public HailDetailPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static HailDetailPresenter_Factory create(Provider<HailModel> modelProvider) {
    return new HailDetailPresenter_Factory(modelProvider);
  }

  public static HailDetailPresenter newInstance(HailModel model) {
    return new HailDetailPresenter(model);
  }
}
