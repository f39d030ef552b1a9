/*
 * Dagger members injector that sets BaseClientInfoObserverFragment's public mPreferManager field.
 * injectMembers takes one value from the stored provider on each call and passes it to the public
 * static setter, which writes the field directly. The field lives on the fragment and is separate
 * from BaseActivity's field of the same name.
 */
package com.garvetor.mobiletechbooks.base;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseClientInfoObserverFragment_MembersInjector implements MembersInjector<BaseClientInfoObserverFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public BaseClientInfoObserverFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<BaseClientInfoObserverFragment> create(
      Provider<PreferManager> mPreferManagerProvider) {
    return new BaseClientInfoObserverFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(BaseClientInfoObserverFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(BaseClientInfoObserverFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
