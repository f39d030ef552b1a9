package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage;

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
public final class PackageCaradasPresenter_Factory implements Factory<PackageCaradasPresenter> {
  private final Provider<PackageCaradasModel> modelProvider;

  public PackageCaradasPresenter_Factory(Provider<PackageCaradasModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PackageCaradasPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static PackageCaradasPresenter_Factory create(
      Provider<PackageCaradasModel> modelProvider) {
    return new PackageCaradasPresenter_Factory(modelProvider);
  }

  public static PackageCaradasPresenter newInstance(PackageCaradasModel model) {
    return new PackageCaradasPresenter(model);
  }
}
