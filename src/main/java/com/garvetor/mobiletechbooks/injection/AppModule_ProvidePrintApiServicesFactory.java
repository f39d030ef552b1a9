/*
 * Builds a PrintApiService from a base URL String, a Gson instance and an OkHttpClient, resolved
 * from providers at get() time, by delegating to AppModule.providePrintApiServices. The
 * OkHttpClient argument is the type produced by AppModule_ProvideOkHttpClientFactory.
 */
package com.garvetor.mobiletechbooks.injection;

import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.interactor.api.network.PrintApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidePrintApiServicesFactory
    implements Factory<PrintApiService> {
  /**
   * An unqualified String provider. Whatever String the graph binds is passed on as the base URL.
   */
  private final Provider<String> baseUrlProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvidePrintApiServicesFactory(
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PrintApiService get() {
    // Providers are queried in argument order: base URL, Gson, then client. If one throws, the
    // rest are skipped.
    return providePrintApiServices(baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvidePrintApiServicesFactory create(
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvidePrintApiServicesFactory(
        baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static PrintApiService providePrintApiServices(
      String baseUrl, Gson gson, OkHttpClient client) {
    PrintApiService service = AppModule.providePrintApiServices(baseUrl, gson, client);
    // Ensures a non-null service, or throws a NullPointerException with this message.
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
