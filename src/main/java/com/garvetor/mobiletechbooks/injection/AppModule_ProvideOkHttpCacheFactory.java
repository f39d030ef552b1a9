/*
 * Yields an okhttp3.Cache by handing the Application to AppModule.provideOkHttpCache. Cache is one
 * of the four inputs of AppModule_ProvideOkHttpClientFactory.
 */
package com.garvetor.mobiletechbooks.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AppModule_ProvideOkHttpCacheFactory
    implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideOkHttpCacheFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // Each call resolves the Application again and asks AppModule for a Cache again.
    return provideOkHttpCache(applicationProvider.get());
  }

  public static AppModule_ProvideOkHttpCacheFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideOkHttpCacheFactory(applicationProvider);
  }

  public static Cache provideOkHttpCache(Application application) {
    Cache cache = AppModule.provideOkHttpCache(application);
    // Guarantees a non-null Cache, or throws a NullPointerException with this message.
    Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }
}
