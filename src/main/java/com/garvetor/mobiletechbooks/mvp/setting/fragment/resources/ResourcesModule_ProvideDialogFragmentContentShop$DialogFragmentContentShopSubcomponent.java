package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentShop;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent whose Factory builds the injector for DialogFragmentContentShop.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideDialogFragmentContentShop$DialogFragmentContentShopSubcomponent
 extends AndroidInjector<DialogFragmentContentShop> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DialogFragmentContentShop> {
    
  }
}
