package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent;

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
public final class PriceADentPresenter_Factory implements Factory<PriceADentPresenter> {
  private final Provider<PriceADentModel> mModelProvider;

  public PriceADentPresenter_Factory(Provider<PriceADentModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public PriceADentPresenter get() {
    return newInstance(mModelProvider.get());
  }

  public static PriceADentPresenter_Factory create(Provider<PriceADentModel> mModelProvider) {
    return new PriceADentPresenter_Factory(mModelProvider);
  }

  public static PriceADentPresenter newInstance(PriceADentModel mModel) {
    return new PriceADentPresenter(mModel);
  }
}
