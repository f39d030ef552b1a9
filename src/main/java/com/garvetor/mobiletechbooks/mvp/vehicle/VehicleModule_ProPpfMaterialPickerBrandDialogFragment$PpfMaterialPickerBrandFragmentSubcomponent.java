package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialPickerBrandFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VehicleModule_ProPpfMaterialPickerBrandDialogFragment$PpfMaterialPickerBrandFragmentSubcomponent extends AndroidInjector<PpfMaterialPickerBrandFragment> {

    /**
     * The instance passed to create is bound as itself, so members injected here may depend on
     * that PpfMaterialPickerBrandFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PpfMaterialPickerBrandFragment> {
        @Override
        AndroidInjector<PpfMaterialPickerBrandFragment> create(@BindsInstance PpfMaterialPickerBrandFragment instance);
    }
}
