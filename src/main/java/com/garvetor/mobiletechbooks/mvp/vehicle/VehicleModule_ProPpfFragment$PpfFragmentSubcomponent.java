package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VehicleModule_ProPpfFragment$PpfFragmentSubcomponent extends AndroidInjector<PpfFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PpfFragment> {
        @Override
        AndroidInjector<PpfFragment> create(@BindsInstance PpfFragment instance);
    }
}
