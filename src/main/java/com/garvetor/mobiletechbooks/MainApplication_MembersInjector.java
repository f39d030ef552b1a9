/*
 * Fills MainApplication's preferManager field for Dagger. injectMembers gets SharedPreferences for
 * the application instance and passes them to AppModule's PreferManager factory method. It then
 * assigns the result through injectPreferManager, which can also be called directly with any
 * PreferManager.
 */
package com.garvetor.mobiletechbooks;

import com.garvetor.mobiletechbooks.injection.AppModule_ProvidePreferManagerFactory;
import com.garvetor.mobiletechbooks.injection.AppModule_ProvidesSharedPreferencesFactory;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  @Override
  public void injectMembers(MainApplication instance) {
    injectPreferManager(instance, AppModule_ProvidePreferManagerFactory.providePreferManager(
        AppModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(instance)));
  }

  public static void injectPreferManager(MainApplication instance, PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
