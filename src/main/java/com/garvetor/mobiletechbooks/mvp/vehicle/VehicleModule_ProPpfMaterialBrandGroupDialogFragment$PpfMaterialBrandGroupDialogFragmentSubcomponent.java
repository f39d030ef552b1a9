package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialBrandGroupDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Each PpfMaterialBrandGroupDialogFragment gets its own subcomponent. Dependencies not bound here
 * must come from the parent component, or injection fails at build time.
 */
@Subcomponent
public interface VehicleModule_ProPpfMaterialBrandGroupDialogFragment$PpfMaterialBrandGroupDialogFragmentSubcomponent extends AndroidInjector<PpfMaterialBrandGroupDialogFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PpfMaterialBrandGroupDialogFragment> {
        @Override
        AndroidInjector<PpfMaterialBrandGroupDialogFragment> create(@BindsInstance PpfMaterialBrandGroupDialogFragment instance);
    }
}
