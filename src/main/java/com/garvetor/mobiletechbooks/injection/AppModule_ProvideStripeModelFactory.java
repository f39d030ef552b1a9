/*
 * Dagger factory for StripeModel. Each get() pulls the current ApiServices and PreferManager from
 * their providers and passes both to AppModule.provideStripeModel, throwing NullPointerException
 * if that returns null.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.stripe.StripeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a StripeModel built in AppModule from ApiServices and PreferManager.
 */
public final class AppModule_ProvideStripeModelFactory implements Factory<StripeModel> {
  private final Provider<ApiServices> apiServicesProvider;
  private final Provider<PreferManager> cacheProvider;

  public AppModule_ProvideStripeModelFactory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> cacheProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public StripeModel get() {
    // Both providers are resolved at get() time, not at construction, so the factory can be built
    // before either dependency exists, and each call may receive fresh instances if those bindings
    // are unscoped.
    return provideStripeModel(apiServicesProvider.get(), cacheProvider.get());
  }

  public static AppModule_ProvideStripeModelFactory create(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> cacheProvider) {
    return new AppModule_ProvideStripeModelFactory(apiServicesProvider, cacheProvider);
  }

  /**
   * Static entry point that takes already-resolved dependencies and applies the same null check as
   * get().
   */
  public static StripeModel provideStripeModel(ApiServices apiServices, PreferManager cache) {
    return Preconditions.checkNotNull(AppModule.provideStripeModel(apiServices, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
