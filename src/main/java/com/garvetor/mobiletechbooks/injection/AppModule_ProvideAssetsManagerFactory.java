/*
 * Builds an AssetsManager from one PreferManager provider by passing that PreferManager to
 * AppModule.provideAssetsManager, either through get() or through the static method.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.assets.AssetsManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAssetsManagerFactory implements Factory<AssetsManager> {
  private final Provider<PreferManager> preferManagerProvider;

  public AppModule_ProvideAssetsManagerFactory(Provider<PreferManager> preferManagerProvider) {
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public AssetsManager get() {
    // The PreferManager is fetched from its provider on every get(), so whether managers share one
    // instance depends on how that provider is bound.
    return provideAssetsManager(preferManagerProvider.get());
  }

  public static AppModule_ProvideAssetsManagerFactory create(
      Provider<PreferManager> preferManagerProvider) {
    return new AppModule_ProvideAssetsManagerFactory(preferManagerProvider);
  }

  public static AssetsManager provideAssetsManager(PreferManager preferManager) {
    // A null from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(AppModule.provideAssetsManager(preferManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
