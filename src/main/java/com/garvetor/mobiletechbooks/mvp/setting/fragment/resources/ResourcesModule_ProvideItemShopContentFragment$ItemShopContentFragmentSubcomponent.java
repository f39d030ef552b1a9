package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.ItemShopContentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent whose Factory builds the injector for ItemShopContentFragment.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideItemShopContentFragment$ItemShopContentFragmentSubcomponent
 extends AndroidInjector<ItemShopContentFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ItemShopContentFragment> {
    
  }
}
