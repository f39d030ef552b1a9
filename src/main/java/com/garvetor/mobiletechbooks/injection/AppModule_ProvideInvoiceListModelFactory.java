/*
 * Supplies an InvoiceListModel to the Dagger graph by resolving an ApiServices and a PreferManager
 * from their providers and passing both to AppModule.provideInvoiceListModel. The constructor and
 * create only store the two providers, and nothing is resolved until get() runs.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.invoices.InvoiceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInvoiceListModelFactory
    implements Factory<InvoiceListModel> {
  /**
   * Kept unresolved, so each get() looks the dependency up again; this factory holds no
   * InvoiceListModel of its own.
   */
  private final Provider<ApiServices> apiServicesProvider;
  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideInvoiceListModelFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public InvoiceListModel get() {
    // Java evaluates arguments left to right, so the ApiServices provider is queried before the
    // PreferManager provider.
    return provideInvoiceListModel(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static AppModule_ProvideInvoiceListModelFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideInvoiceListModelFactory(apiServicesProvider, preferManagerProvider);
  }

  public static InvoiceListModel provideInvoiceListModel(
      ApiServices services, PreferManager manager) {
    InvoiceListModel model = AppModule.provideInvoiceListModel(services, manager);
    // A null from AppModule stops here as a NullPointerException with this message instead of
    // reaching the injection site.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
