package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.dialog.DialogFragmentContentGlass;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent whose Factory builds the injector for DialogFragmentContentGlass.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideDialogFragmentContentGlass$DialogFragmentContentGlassSubcomponent
 extends AndroidInjector<DialogFragmentContentGlass> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DialogFragmentContentGlass> {
    
  }
}
