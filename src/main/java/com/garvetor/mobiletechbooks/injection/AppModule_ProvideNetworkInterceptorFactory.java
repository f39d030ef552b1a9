/*
 * Builds a NetworkInterceptor by passing the Application and an INetworkMonitor, both fetched from
 * providers when get() runs, to AppModule.provideNetworkInterceptor. INetworkMonitor is the type
 * AppModule_ProvideNetworkMonitorFactory yields. NetworkInterceptor is one of the inputs that
 * AppModule_ProvideOkHttpClientFactory takes.
 */
package com.garvetor.mobiletechbooks.injection;

import android.app.Application;

import com.garvetor.mobiletechbooks.interactor.api.network.INetworkMonitor;
import com.garvetor.mobiletechbooks.interactor.api.network.interceptor.NetworkInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkInterceptorFactory
    implements Factory<NetworkInterceptor> {
  /**
   * Neither provider is called in the constructor, so creating this factory has no side effects on
   * the graph.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<INetworkMonitor> networkMonitorProvider;

  public AppModule_ProvideNetworkInterceptorFactory(
      Provider<Application> applicationProvider,
      Provider<INetworkMonitor> networkMonitorProvider) {
    this.applicationProvider = applicationProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public NetworkInterceptor get() {
    // The Application is resolved first, then the monitor. If either provider throws, no
    // interceptor is built.
    return provideNetworkInterceptor(applicationProvider.get(), networkMonitorProvider.get());
  }

  public static AppModule_ProvideNetworkInterceptorFactory create(
      Provider<Application> applicationProvider,
      Provider<INetworkMonitor> networkMonitorProvider) {
    return new AppModule_ProvideNetworkInterceptorFactory(
        applicationProvider, networkMonitorProvider);
  }

  public static NetworkInterceptor provideNetworkInterceptor(
      Application application, INetworkMonitor monitor) {
    NetworkInterceptor interceptor = AppModule.provideNetworkInterceptor(application, monitor);
    // A null interceptor becomes a NullPointerException here rather than a broken OkHttpClient
    // later.
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
