package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorPaintCodeFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VehicleModule_ProInteriorPaintCodeFragment$InteriorPaintCodeFragmentSubcomponent extends AndroidInjector<InteriorPaintCodeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InteriorPaintCodeFragment> {
        @Override
        AndroidInjector<InteriorPaintCodeFragment> create(@BindsInstance InteriorPaintCodeFragment instance);
    }
}
