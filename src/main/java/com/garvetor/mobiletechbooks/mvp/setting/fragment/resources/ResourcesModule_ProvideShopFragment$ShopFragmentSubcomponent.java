package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.ShopFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects ShopFragment through its Factory.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideShopFragment$ShopFragmentSubcomponent
 extends AndroidInjector<ShopFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ShopFragment> {
    
  }
}
