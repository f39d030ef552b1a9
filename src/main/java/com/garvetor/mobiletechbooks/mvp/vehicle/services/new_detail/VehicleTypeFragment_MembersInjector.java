/*
 * Dagger's field injector for VehicleTypeFragment: it supplies the PreferManager that
 * onViewCreated uses to read the client currency.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleTypeFragment_MembersInjector
        implements MembersInjector<VehicleTypeFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;


  public VehicleTypeFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<VehicleTypeFragment> create(Provider<PreferManager> mPreferManagerProvider) {
    return new VehicleTypeFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(VehicleTypeFragment instance) {
    // Injection has to happen before onViewCreated, since that method calls the manager without a
    // null check.
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }


    /**
     * Sets the field directly, which its package-level access allows.
     */
    public static void injectMPreferManager(VehicleTypeFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
