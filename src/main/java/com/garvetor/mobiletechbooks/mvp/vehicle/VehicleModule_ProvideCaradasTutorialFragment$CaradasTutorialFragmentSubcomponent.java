package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasTutorialFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This is separate from the CaradasFragment injector, so the tutorial screen gets its own
 * subcomponent even though both share a package.
 */
@Subcomponent
public interface VehicleModule_ProvideCaradasTutorialFragment$CaradasTutorialFragmentSubcomponent extends AndroidInjector<CaradasTutorialFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CaradasTutorialFragment> {
        @Override
        AndroidInjector<CaradasTutorialFragment> create(@BindsInstance CaradasTutorialFragment instance);
    }
}
