/*
 * Supplies ApiServices to Dagger by taking a base URL, a Gson and an OkHttpClient from three
 * injected providers and passing them to AppModule.provideApiServices. Both get() and the static
 * provideApiServices use the same module call and the same null check, so a caller that already
 * holds the three values gets the same result without the factory.
 */
package com.garvetor.mobiletechbooks.injection;

import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideApiServicesFactory implements Factory<ApiServices> {
  /**
   * The providers are only stored here, so building the factory does not read the base URL or
   * create a Gson or client.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideApiServicesFactory(Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiServices get() {
    // Java evaluates arguments left to right, so each get() asks for the base URL, then the Gson,
    // then the client.
    return provideApiServices(baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideApiServicesFactory create(Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideApiServicesFactory(baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static ApiServices provideApiServices(String baseUrl, Gson gson, OkHttpClient okHttpClient) {
    // If AppModule returns null, checkNotNull throws a NullPointerException with this message, so
    // a null ApiServices never reaches the caller.
    return Preconditions.checkNotNull(AppModule.provideApiServices(baseUrl, gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
