/*
 * Dagger's field injector for NewDetailPackageFragment: it takes a PreferManager from the provider
 * and writes it into the fragment's field.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDetailPackageFragment_MembersInjector
        implements MembersInjector<NewDetailPackageFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;


  public NewDetailPackageFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<NewDetailPackageFragment> create(Provider<PreferManager> mPreferManagerProvider) {
    return new NewDetailPackageFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(NewDetailPackageFragment instance) {
    // The provider is queried on each injection, so whether fragments share one manager depends on
    // how the provider was bound.
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }


    /**
     * Writes the field directly, which its package-level access allows.
     */
    public static void injectMPreferManager(NewDetailPackageFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
