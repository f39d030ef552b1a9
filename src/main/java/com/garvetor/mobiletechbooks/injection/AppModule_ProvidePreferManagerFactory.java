/*
 * Supplies the PreferManager binding, which AppModule.providePreferManager builds from
 * SharedPreferences. PreferManager is an input of every model factory in this package shown here,
 * from invoices through reminders.
 */
package com.garvetor.mobiletechbooks.injection;

import android.content.SharedPreferences;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferManagerFactory
    implements Factory<PreferManager> {
  /**
   * The single dependency. It is resolved each time get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidePreferManagerFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferManager get() {
    return providePreferManager(sharedPreferencesProvider.get());
  }

  public static AppModule_ProvidePreferManagerFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvidePreferManagerFactory(sharedPreferencesProvider);
  }

  public static PreferManager providePreferManager(SharedPreferences preferences) {
    PreferManager manager = AppModule.providePreferManager(preferences);
    // Rejects a null PreferManager with a NullPointerException before it can reach any model
    // factory.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
