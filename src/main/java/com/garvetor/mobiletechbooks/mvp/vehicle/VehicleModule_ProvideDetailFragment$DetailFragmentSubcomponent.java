package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.DetailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VehicleModule_ProvideDetailFragment$DetailFragmentSubcomponent extends AndroidInjector<DetailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailFragment> {
        @Override
        AndroidInjector<DetailFragment> create(@BindsInstance DetailFragment instance);
    }
}
