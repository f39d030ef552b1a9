package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentsShop;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent whose Factory builds the injector for DialogFragmentContentsShop.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideDialogFragmentContentsShop$DialogFragmentContentsShopSubcomponent
 extends AndroidInjector<DialogFragmentContentsShop> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DialogFragmentContentsShop> {
    
  }
}
