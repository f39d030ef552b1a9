/*
 * Supplies the INetworkMonitor binding, which AppModule.provideNetworkMonitor builds from the
 * Application. INetworkMonitor is the input type of AppModule_ProvideNetworkInterceptorFactory.
 */
package com.garvetor.mobiletechbooks.injection;

import android.app.Application;

import com.garvetor.mobiletechbooks.interactor.api.network.INetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkMonitorFactory
    implements Factory<INetworkMonitor> {
  /**
   * The only dependency. It is resolved on every get(), and nothing is cached here.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideNetworkMonitorFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public INetworkMonitor get() {
    return provideNetworkMonitor(applicationProvider.get());
  }

  public static AppModule_ProvideNetworkMonitorFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideNetworkMonitorFactory(applicationProvider);
  }

  public static INetworkMonitor provideNetworkMonitor(Application application) {
    INetworkMonitor monitor = AppModule.provideNetworkMonitor(application);
    // Fails fast with a NullPointerException if AppModule returns null.
    Preconditions.checkNotNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
    return monitor;
  }
}
