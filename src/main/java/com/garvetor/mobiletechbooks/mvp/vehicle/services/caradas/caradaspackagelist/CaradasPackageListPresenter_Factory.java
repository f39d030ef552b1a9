package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist;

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
public final class CaradasPackageListPresenter_Factory implements Factory<CaradasPackageListPresenter> {
  private final Provider<CaradasPackageListModel> modelProvider;

  public CaradasPackageListPresenter_Factory(Provider<CaradasPackageListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CaradasPackageListPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static CaradasPackageListPresenter_Factory create(
      Provider<CaradasPackageListModel> modelProvider) {
    return new CaradasPackageListPresenter_Factory(modelProvider);
  }

  public static CaradasPackageListPresenter newInstance(CaradasPackageListModel model) {
    return new CaradasPackageListPresenter(model);
  }
}
