package com.garvetor.mobiletechbooks.mvp.emailhistory;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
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
public final class EmailHistoryModel_Factory implements Factory<EmailHistoryModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public EmailHistoryModel_Factory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public EmailHistoryModel get() {
    return newInstance(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static EmailHistoryModel_Factory create(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new EmailHistoryModel_Factory(apiServicesProvider, preferManagerProvider);
  }

  public static EmailHistoryModel newInstance(ApiServices apiServices,
      PreferManager preferManager) {
    return new EmailHistoryModel(apiServices, preferManager);
  }
}
