package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.notes.PpfNotesFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VehicleModule_ProPpfNotesFragment$PpfNotesFragmentSubcomponent extends AndroidInjector<PpfNotesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PpfNotesFragment> {
        @Override
        AndroidInjector<PpfNotesFragment> create(@BindsInstance PpfNotesFragment instance);
    }
}
