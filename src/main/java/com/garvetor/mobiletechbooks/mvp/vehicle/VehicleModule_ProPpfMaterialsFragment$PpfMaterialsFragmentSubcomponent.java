package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.PpfMaterialsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VehicleModule_ProPpfMaterialsFragment$PpfMaterialsFragmentSubcomponent extends AndroidInjector<PpfMaterialsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PpfMaterialsFragment> {
        @Override
        AndroidInjector<PpfMaterialsFragment> create(@BindsInstance PpfMaterialsFragment instance);
    }
}
