/*
 * Dagger factory that hands out the String returned by AppModule.provideBaseUrl() and throws
 * NullPointerException if that is null. get() delegates to the static method, so each call invokes
 * the module method again; nothing is cached here.
 */
package com.garvetor.mobiletechbooks.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * With no dependencies, one shared factory instance serves every create() call.
 */
public final class AppModule_ProvideBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static AppModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    return Preconditions.checkNotNull(AppModule.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideBaseUrlFactory INSTANCE = new AppModule_ProvideBaseUrlFactory();
  }
}
