package com.garvetor.mobiletechbooks.mvp.estimates.detail;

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
public final class EstimateDetailPresenter_Factory implements Factory<EstimateDetailPresenter> {
  private final Provider<EstimateDetailModel> modelProvider;

  public EstimateDetailPresenter_Factory(Provider<EstimateDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public EstimateDetailPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static EstimateDetailPresenter_Factory create(
      Provider<EstimateDetailModel> modelProvider) {
    return new EstimateDetailPresenter_Factory(modelProvider);
  }

  public static EstimateDetailPresenter newInstance(EstimateDetailModel model) {
    return new EstimateDetailPresenter(model);
  }
}
