package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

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
public final class CaradasPhotosPresenter_Factory implements Factory<CaradasPhotosPresenter> {
  private final Provider<CaradasPhotosModel> caradasPhotosModelProvider;

  public CaradasPhotosPresenter_Factory(Provider<CaradasPhotosModel> caradasPhotosModelProvider) {
    this.caradasPhotosModelProvider = caradasPhotosModelProvider;
  }

  @Override
  public CaradasPhotosPresenter get() {
    return newInstance(caradasPhotosModelProvider.get());
  }

  public static CaradasPhotosPresenter_Factory create(
      Provider<CaradasPhotosModel> caradasPhotosModelProvider) {
    return new CaradasPhotosPresenter_Factory(caradasPhotosModelProvider);
  }

  public static CaradasPhotosPresenter newInstance(CaradasPhotosModel caradasPhotosModel) {
    return new CaradasPhotosPresenter(caradasPhotosModel);
  }
}
