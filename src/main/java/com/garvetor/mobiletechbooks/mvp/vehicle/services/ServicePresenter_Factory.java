package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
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
public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private final Provider<PreferManager> preferManagerProvider;

  public ServicePresenter_Factory(Provider<PreferManager> preferManagerProvider) {
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public ServicePresenter get() {
    return newInstance(preferManagerProvider.get());
  }

  public static ServicePresenter_Factory create(Provider<PreferManager> preferManagerProvider) {
    return new ServicePresenter_Factory(preferManagerProvider);
  }

  public static ServicePresenter newInstance(PreferManager preferManager) {
    return new ServicePresenter(preferManager);
  }
}
