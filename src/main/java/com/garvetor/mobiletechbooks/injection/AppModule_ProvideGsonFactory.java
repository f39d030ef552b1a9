/*
 * Dagger factory for Gson. Both get() and the static provideGson() end in AppModule.provideGson(),
 * and a null result throws NullPointerException. Whether callers see one Gson or a new one per
 * call depends on AppModule and on any scoping around this factory, not on this class.
 */
package com.garvetor.mobiletechbooks.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * With no dependencies, one shared factory instance serves every create() call.
 */
public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static AppModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNull(AppModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideGsonFactory INSTANCE = new AppModule_ProvideGsonFactory();
  }
}
