/*
 * Supplies SharedPreferences to the injection graph from the Android Application: get() resolves
 * the stored Application provider and hands the result to the static providesSharedPreferences,
 * which calls AppModule and rejects a null.
 */
package com.garvetor.mobiletechbooks.injection;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesSharedPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application provider is resolved on each call and AppModule is asked again, since this
   * factory caches nothing.
   */
  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(applicationProvider.get());
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesSharedPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences providesSharedPreferences(Application application) {
    return Preconditions.checkNotNull(
        AppModule.providesSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
