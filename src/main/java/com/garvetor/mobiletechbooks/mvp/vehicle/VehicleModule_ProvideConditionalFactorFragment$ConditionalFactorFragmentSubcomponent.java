package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.ConditionalFactorFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Serves ConditionalFactorFragment from new_detail. Calling inject again on the same fragment
 * repeats field injection and overwrites earlier values.
 */
@Subcomponent
public interface VehicleModule_ProvideConditionalFactorFragment$ConditionalFactorFragmentSubcomponent extends AndroidInjector<ConditionalFactorFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConditionalFactorFragment> {
        @Override
        AndroidInjector<ConditionalFactorFragment> create(@BindsInstance ConditionalFactorFragment instance);
    }
}
