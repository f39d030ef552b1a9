package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.ShopContentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects ShopContentFragment through its Factory.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideShopContentFragment$ShopContentFragmentSubcomponent
 extends AndroidInjector<ShopContentFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ShopContentFragment> {
    
  }
}
