package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class FactorModel_Factory implements Factory<FactorModel> {
  @Override
  public FactorModel get() {
    return newInstance();
  }

  public static FactorModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FactorModel newInstance() {
    return new FactorModel();
  }

  private static final class InstanceHolder {
    private static final FactorModel_Factory INSTANCE = new FactorModel_Factory();
  }
}
