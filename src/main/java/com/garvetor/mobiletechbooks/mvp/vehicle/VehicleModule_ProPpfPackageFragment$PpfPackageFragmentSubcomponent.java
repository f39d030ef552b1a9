package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.packages.PpfPackageFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Reachable bindings are the parent's plus the PpfPackageFragment instance itself, since this
 * interface declares no modules of its own.
 */
@Subcomponent
public interface VehicleModule_ProPpfPackageFragment$PpfPackageFragmentSubcomponent extends AndroidInjector<PpfPackageFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PpfPackageFragment> {
        @Override
        AndroidInjector<PpfPackageFragment> create(@BindsInstance PpfPackageFragment instance);
    }
}
