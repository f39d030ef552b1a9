/*
 * Delivers a PaymentModel to injection sites by resolving an ApiServices and a PreferManager and
 * handing them to AppModule.providePaymentModel. The constructor and create only store the
 * providers, and all resolution waits for get().
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePaymentModelFactory
    implements Factory<PaymentModel> {
  /**
   * Nothing is cached: every get() resolves both providers and calls AppModule again.
   */
  private final Provider<ApiServices> apiServicesProvider;
  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvidePaymentModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public PaymentModel get() {
    // The ApiServices provider runs before the PreferManager provider. A failure in the first
    // stops the second from running.
    return providePaymentModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvidePaymentModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvidePaymentModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static PaymentModel providePaymentModel(
      ApiServices services, PreferManager manager) {
    PaymentModel model = AppModule.providePaymentModel(services, manager);
    // Throws a NullPointerException with this message if AppModule yields null.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
