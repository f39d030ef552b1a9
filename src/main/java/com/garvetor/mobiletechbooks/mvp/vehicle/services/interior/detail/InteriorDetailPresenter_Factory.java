package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorModel;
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
public final class InteriorDetailPresenter_Factory implements Factory<InteriorDetailPresenter> {
  private final Provider<InteriorModel> modelProvider;

  public InteriorDetailPresenter_Factory(Provider<InteriorModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public InteriorDetailPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static InteriorDetailPresenter_Factory create(Provider<InteriorModel> modelProvider) {
    return new InteriorDetailPresenter_Factory(modelProvider);
  }

  public static InteriorDetailPresenter newInstance(InteriorModel model) {
    return new InteriorDetailPresenter(model);
  }
}
