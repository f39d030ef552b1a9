/*
 * Sets BasePhotoFragment's package-private mPreferManager from a Provider. injectMembers fetches
 * one instance per call and hands it to the static injectMPreferManager, which can also be called
 * directly. No other field of the fragment is touched.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePhotoFragment_MembersInjector
    implements MembersInjector<BasePhotoFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public BasePhotoFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(BasePhotoFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(BasePhotoFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
