/*
 * Supplies InvoiceDetailModel by resolving an ApiServices and a PreferManager from two providers
 * and passing both to AppModule.provideInvoiceDetailModel. get() resolves both on each call, while
 * the static provideInvoiceDetailModel serves callers that already have the two dependencies. Both
 * paths reject a null result.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInvoiceDetailModelFactory implements Factory<InvoiceDetailModel> {
  /**
   * The providers are only stored, and their values are read inside get().
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideInvoiceDetailModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public InvoiceDetailModel get() {
    // ApiServices is obtained before PreferManager on every call, because arguments are evaluated
    // left to right.
    return provideInvoiceDetailModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideInvoiceDetailModelFactory create(
      Provider<ApiServices> apiServicesProvider, Provider<PreferManager> preferManagerProvider) {
    // create simply passes both providers to a new factory.
    return new AppModule_ProvideInvoiceDetailModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static InvoiceDetailModel provideInvoiceDetailModel(ApiServices apiServices,
      PreferManager preferManager) {
    // If the module returns null, this throws a NullPointerException carrying the message.
    return Preconditions.checkNotNull(AppModule.provideInvoiceDetailModel(apiServices, preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
