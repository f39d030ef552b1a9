package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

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
public final class PartPresenter_Factory implements Factory<PartPresenter> {
  private final Provider<PartModel> modelProvider;

  public PartPresenter_Factory(Provider<PartModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PartPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static PartPresenter_Factory create(Provider<PartModel> modelProvider) {
    return new PartPresenter_Factory(modelProvider);
  }

  public static PartPresenter newInstance(PartModel model) {
    return new PartPresenter(model);
  }
}
