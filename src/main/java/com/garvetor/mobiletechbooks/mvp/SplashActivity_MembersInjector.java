/*
 * Fills SplashActivity's injected PreferManager field: injectMembers asks the provider for a value
 * on each call and passes it to the static helper, which writes the package-visible field
 * directly. The helper can also be called on its own with any PreferManager instance.
 */
package com.garvetor.mobiletechbooks.mvp;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public SplashActivity_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(SplashActivity instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
