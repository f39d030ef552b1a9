package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.DetailFactorItemListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Each DetailFactorItemListFragment needs its own create call. Reusing one injector for a second
 * fragment still exposes the first as the bound instance.
 */
@Subcomponent
public interface VehicleModule_ProvideDetailFactorItemListFragment$DetailFactorItemListFragmentSubcomponent extends AndroidInjector<DetailFactorItemListFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailFactorItemListFragment> {
        @Override
        AndroidInjector<DetailFactorItemListFragment> create(@BindsInstance DetailFactorItemListFragment instance);
    }
}
