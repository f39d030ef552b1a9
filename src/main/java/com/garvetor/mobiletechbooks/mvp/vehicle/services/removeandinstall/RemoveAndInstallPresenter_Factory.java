package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.model.RemoveAndInstallModel;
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
public final class RemoveAndInstallPresenter_Factory implements Factory<RemoveAndInstallPresenter> {
  private final Provider<RemoveAndInstallModel> modelProvider;

  public RemoveAndInstallPresenter_Factory(Provider<RemoveAndInstallModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public RemoveAndInstallPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static RemoveAndInstallPresenter_Factory create(
      Provider<RemoveAndInstallModel> modelProvider) {
    return new RemoveAndInstallPresenter_Factory(modelProvider);
  }

  public static RemoveAndInstallPresenter newInstance(RemoveAndInstallModel model) {
    return new RemoveAndInstallPresenter(model);
  }
}
