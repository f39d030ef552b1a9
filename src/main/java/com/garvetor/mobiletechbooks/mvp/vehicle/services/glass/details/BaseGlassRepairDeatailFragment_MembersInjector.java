/*
 * Gives a BaseGlassRepairDeatailFragment its PreferManager through Dagger's MembersInjector. The
 * injector holds a provider, and injectMembers asks it for an instance and assigns that to the
 * fragment's mPreferManager field.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGlassRepairDeatailFragment_MembersInjector implements MembersInjector<BaseGlassRepairDeatailFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;


  public BaseGlassRepairDeatailFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<BaseGlassRepairDeatailFragment> create(Provider<PreferManager> mPreferManagerProvider) {
    return new BaseGlassRepairDeatailFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(BaseGlassRepairDeatailFragment instance) {
    // Calls provider.get() on every injection; whether it returns a shared instance depends on how
    // the provider is scoped.
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(BaseGlassRepairDeatailFragment instance,
      PreferManager mPreferManager) {
    // Writes the field directly, which works because mPreferManager is package-private and this
    // class is in the same package.
    instance.mPreferManager = mPreferManager;
  }
}
