package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * With no modules declared, CaradasFragment can receive only what the parent graph provides, plus
 * itself.
 */
@Subcomponent
public interface VehicleModule_ProvideCaradasFragment$CaradasFragmentSubcomponent extends AndroidInjector<CaradasFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CaradasFragment> {
        @Override
        AndroidInjector<CaradasFragment> create(@BindsInstance CaradasFragment instance);
    }
}
