/*
 * Supplies ServerErrorInterceptor objects from AppModule.provideServerErrorInterceptor, which
 * takes no dependencies, so one shared factory instance serves every caller.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.interactor.api.network.interceptor.ServerErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideServerErrorInterceptorFactory
    implements Factory<ServerErrorInterceptor> {
  @Override
  public ServerErrorInterceptor get() {
    return provideServerErrorInterceptor();
  }

  /**
   * Always returns the single instance held in InstanceHolder. The holder class is initialized on
   * first access, so the factory is built only when create first runs.
   */
  public static AppModule_ProvideServerErrorInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerErrorInterceptor provideServerErrorInterceptor() {
    return Preconditions.checkNotNull(
        AppModule.provideServerErrorInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideServerErrorInterceptorFactory INSTANCE =
        new AppModule_ProvideServerErrorInterceptorFactory();
  }
}
