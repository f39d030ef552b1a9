package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects CompPricingFragment. The fragment handed to create is also available as a binding inside
 * this graph.
 */
@Subcomponent
public interface VehicleModule_ProvideComparePricingFragment$CompPricingFragmentSubcomponent extends AndroidInjector<CompPricingFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompPricingFragment> {
        @Override
        AndroidInjector<CompPricingFragment> create(@BindsInstance CompPricingFragment instance);
    }
}
