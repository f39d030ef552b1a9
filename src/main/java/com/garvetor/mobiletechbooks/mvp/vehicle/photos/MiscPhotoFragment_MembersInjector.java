/*
 * Sets MiscPhotoFragment's PreferManager field: injectMembers takes one instance from the provider
 * and assigns it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiscPhotoFragment_MembersInjector implements MembersInjector<MiscPhotoFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public MiscPhotoFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(MiscPhotoFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  /**
   * Assigns the field directly, which works because mPreferManager is package-private and this
   * class is in the same package.
   */
  public static void injectMPreferManager(MiscPhotoFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
