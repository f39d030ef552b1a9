package com.garvetor.mobiletechbooks;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

/**
 * Takes a PreferManager from the factory and assigns the field directly, so that field cannot be
 * private.
 */
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  @Override
  public void injectMembers(MainApplication instance) {
    injectPreferManager(instance, PresentationModule_ProvidePreferManagerFactory.providePreferManager());
  }

  public static void injectPreferManager(MainApplication instance, PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
