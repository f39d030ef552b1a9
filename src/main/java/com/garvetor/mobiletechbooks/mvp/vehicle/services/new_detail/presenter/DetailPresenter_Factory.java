package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.presenter;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.model.DetailModel;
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
public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final Provider<DetailModel> modelProvider;

  public DetailPresenter_Factory(Provider<DetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DetailPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static DetailPresenter_Factory create(Provider<DetailModel> modelProvider) {
    return new DetailPresenter_Factory(modelProvider);
  }

  public static DetailPresenter newInstance(DetailModel model) {
    return new DetailPresenter(model);
  }
}
