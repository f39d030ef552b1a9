package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.panels.PpfPanelsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VehicleModule_ProPpfPanelsFragment$PpfPanelsFragmentSubcomponent extends AndroidInjector<PpfPanelsFragment> {

    /**
     * The factory comes from the parent component, and each create call yields an injector for one
     * PpfPanelsFragment only.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PpfPanelsFragment> {
        @Override
        AndroidInjector<PpfPanelsFragment> create(@BindsInstance PpfPanelsFragment instance);
    }
}
