/*
 * Supplies a Retrofit client built by AppModule.provideRetrofit from a base URL string, a Gson
 * instance and an OkHttpClient, each drawn from its own provider. get() resolves the three in that
 * order and passes them through the static provideRetrofit, which turns a null result into a
 * NullPointerException.
 */
package com.garvetor.mobiletechbooks.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitFactory(
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(
        baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Returns a new factory per call. Neither it nor get() keeps the Retrofit it produces, so reuse
   * depends on how the graph wraps this factory.
   */
  public static AppModule_ProvideRetrofitFactory create(
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitFactory(
        baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(
      String baseUrl, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        AppModule.provideRetrofit(baseUrl, gson, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
