package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialPickerBrandProductFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Every PpfMaterialPickerBrandProductFragment gets a fresh graph, so subcomponent-scoped bindings
 * are not shared between two open instances.
 */
@Subcomponent
public interface VehicleModule_ProPpfMaterialPickerBrandProductDialogFragment$PpfMaterialPickerBrandProductFragmentSubcomponent extends AndroidInjector<PpfMaterialPickerBrandProductFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PpfMaterialPickerBrandProductFragment> {
        @Override
        AndroidInjector<PpfMaterialPickerBrandProductFragment> create(@BindsInstance PpfMaterialPickerBrandProductFragment instance);
    }
}
