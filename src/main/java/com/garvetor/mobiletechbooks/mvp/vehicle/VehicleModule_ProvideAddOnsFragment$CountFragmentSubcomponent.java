package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.CountFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Despite AddOns in its name, this injector serves CountFragment from the hail detail package.
 */
@Subcomponent
public interface VehicleModule_ProvideAddOnsFragment$CountFragmentSubcomponent extends AndroidInjector<CountFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CountFragment> {
        @Override
        AndroidInjector<CountFragment> create(@BindsInstance CountFragment instance);
    }
}
