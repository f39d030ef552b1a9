package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.model.CaradasModel;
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
public final class CaradasVehicleInformationPresenter_Factory implements Factory<CaradasVehicleInformationPresenter> {
  private final Provider<CaradasModel> modelProvider;

  public CaradasVehicleInformationPresenter_Factory(Provider<CaradasModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CaradasVehicleInformationPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static CaradasVehicleInformationPresenter_Factory create(
      Provider<CaradasModel> modelProvider) {
    return new CaradasVehicleInformationPresenter_Factory(modelProvider);
  }

  public static CaradasVehicleInformationPresenter newInstance(CaradasModel model) {
    return new CaradasVehicleInformationPresenter(model);
  }
}
