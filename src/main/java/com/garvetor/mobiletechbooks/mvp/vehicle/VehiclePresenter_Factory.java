package com.garvetor.mobiletechbooks.mvp.vehicle;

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
public final class VehiclePresenter_Factory implements Factory<VehiclePresenter> {
  private final Provider<VehicleModel> modelProvider;

  public VehiclePresenter_Factory(Provider<VehicleModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VehiclePresenter get() {
    return newInstance(modelProvider.get());
  }

  public static VehiclePresenter_Factory create(Provider<VehicleModel> modelProvider) {
    return new VehiclePresenter_Factory(modelProvider);
  }

  public static VehiclePresenter newInstance(VehicleModel model) {
    return new VehiclePresenter(model);
  }
}
