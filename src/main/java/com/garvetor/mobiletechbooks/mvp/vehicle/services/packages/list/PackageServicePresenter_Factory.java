package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list;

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
public final class PackageServicePresenter_Factory implements Factory<PackageServicePresenter> {
  private final Provider<PackageServiceModel> modelProvider;

  public PackageServicePresenter_Factory(Provider<PackageServiceModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PackageServicePresenter get() {
    return newInstance(modelProvider.get());
  }

  public static PackageServicePresenter_Factory create(
      Provider<PackageServiceModel> modelProvider) {
    return new PackageServicePresenter_Factory(modelProvider);
  }

  public static PackageServicePresenter newInstance(PackageServiceModel model) {
    return new PackageServicePresenter(model);
  }
}
