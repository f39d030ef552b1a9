package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentModel;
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
public final class PriceADentDamagePresenter_Factory implements Factory<PriceADentDamagePresenter> {
  private final Provider<PriceADentModel> modelProvider;

  public PriceADentDamagePresenter_Factory(Provider<PriceADentModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PriceADentDamagePresenter get() {
    return newInstance(modelProvider.get());
  }

  public static PriceADentDamagePresenter_Factory create(Provider<PriceADentModel> modelProvider) {
    return new PriceADentDamagePresenter_Factory(modelProvider);
  }

  public static PriceADentDamagePresenter newInstance(PriceADentModel model) {
    return new PriceADentDamagePresenter(model);
  }
}
