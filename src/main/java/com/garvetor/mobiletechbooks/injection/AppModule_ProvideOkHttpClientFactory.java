/*
 * Assembles an OkHttpClient from three interceptors and a Cache, each drawn from its own provider
 * when get() runs, through AppModule.provideOkHttpClient. The NetworkInterceptor and Cache
 * arguments are the types made by AppModule_ProvideNetworkInterceptorFactory and
 * AppModule_ProvideOkHttpCacheFactory. The client it returns is the type
 * AppModule_ProvidePrintApiServicesFactory consumes. This factory only passes the interceptors
 * through, and AppModule.provideOkHttpClient decides how they are placed in the client.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.interceptor.HeadersInterceptor;
import com.garvetor.mobiletechbooks.interactor.api.network.interceptor.NetworkInterceptor;
import com.garvetor.mobiletechbooks.interactor.api.network.interceptor.ServerErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  /**
   * None of the four providers is resolved until get(), and each get() resolves all four again.
   */
  private final Provider<HeadersInterceptor> headersInterceptorProvider;
  private final Provider<NetworkInterceptor> networkInterceptorProvider;
  private final Provider<ServerErrorInterceptor> serverErrorInterceptorProvider;
  private final Provider<Cache> cacheProvider;

  public AppModule_ProvideOkHttpClientFactory(
      Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider,
      Provider<ServerErrorInterceptor> serverErrorInterceptorProvider,
      Provider<Cache> cacheProvider) {
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.serverErrorInterceptorProvider = serverErrorInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are queried left to right: headers, network, server error, then cache. If one
    // throws, the later ones are not queried and no client is built.
    return provideOkHttpClient(headersInterceptorProvider.get(), networkInterceptorProvider.get(), serverErrorInterceptorProvider.get(), cacheProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider,
      Provider<ServerErrorInterceptor> serverErrorInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return new AppModule_ProvideOkHttpClientFactory(headersInterceptorProvider, networkInterceptorProvider, serverErrorInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      HeadersInterceptor headersInterceptor, NetworkInterceptor networkInterceptor, ServerErrorInterceptor serverErrorInterceptor, Cache cache) {
    OkHttpClient client = AppModule.provideOkHttpClient(headersInterceptor, networkInterceptor, serverErrorInterceptor, cache);
    // A null client is turned into a NullPointerException here, so a caller of get() never
    // receives null.
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
