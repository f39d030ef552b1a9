package com.garvetor.mobiletechbooks.mvp.vehicle.services.misc;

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
public final class MiscPresenter_Factory implements Factory<MiscPresenter> {
  private final Provider<MiscModel> modelProvider;

  public MiscPresenter_Factory(Provider<MiscModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MiscPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static MiscPresenter_Factory create(Provider<MiscModel> modelProvider) {
    return new MiscPresenter_Factory(modelProvider);
  }

  public static MiscPresenter newInstance(MiscModel model) {
    return new MiscPresenter(model);
  }
}
