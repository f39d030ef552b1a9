/*
 * Builds a HeadersInterceptor from a PreferManager taken from its single provider, through
 * AppModule.provideHeadersInterceptor, either per get() call or through the static method that
 * takes the PreferManager directly.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.interceptor.HeadersInterceptor;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHeadersInterceptorFactory implements Factory<HeadersInterceptor> {
  /**
   * The provider is read lazily, so the PreferManager is not resolved until get().
   */
  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideHeadersInterceptorFactory(Provider<PreferManager> preferManagerProvider) {
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public HeadersInterceptor get() {
    // Each get() fetches the PreferManager from its provider again before calling the module.
    return provideHeadersInterceptor(preferManagerProvider.get());
  }

  public static AppModule_ProvideHeadersInterceptorFactory create(
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideHeadersInterceptorFactory(preferManagerProvider);
  }

  public static HeadersInterceptor provideHeadersInterceptor(PreferManager preferManager) {
    // A null interceptor from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(AppModule.provideHeadersInterceptor(preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
