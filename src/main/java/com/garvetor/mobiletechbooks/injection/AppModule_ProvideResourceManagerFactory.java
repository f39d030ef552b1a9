/*
 * Dagger factory that turns the Application into a ResourceManager through AppModule. It holds
 * only a provider, so the Application is resolved lazily on each get() rather than when the
 * factory is built.
 */
package com.garvetor.mobiletechbooks.injection;

import android.app.Application;

import com.garvetor.mobiletechbooks.interactor.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ResourceManager built in AppModule from the Application.
 */
public final class AppModule_ProvideResourceManagerFactory implements Factory<ResourceManager> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideResourceManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceManager get() {
    // Each get() fetches the Application and calls AppModule again, so unless a scope wraps this
    // factory, every request can yield a new ResourceManager; a null result throws
    // NullPointerException.
    return provideResourceManager(applicationProvider.get());
  }

  public static AppModule_ProvideResourceManagerFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideResourceManagerFactory(applicationProvider);
  }

  public static ResourceManager provideResourceManager(Application application) {
    return Preconditions.checkNotNull(AppModule.provideResourceManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
