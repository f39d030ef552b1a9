package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent.PriceADentResourcesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent whose Factory builds the injector for PriceADentResourcesFragment.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvidePriceADentResourcesFragment$PriceADentResourcesFragmentSubcomponent
 extends AndroidInjector<PriceADentResourcesFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PriceADentResourcesFragment> {
    
  }
}
