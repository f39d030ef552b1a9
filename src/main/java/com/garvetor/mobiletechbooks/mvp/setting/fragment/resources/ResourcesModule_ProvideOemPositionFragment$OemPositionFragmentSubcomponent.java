package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.OemPositionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects OemPositionFragment through its Factory.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideOemPositionFragment$OemPositionFragmentSubcomponent
 extends AndroidInjector<OemPositionFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OemPositionFragment> {
    
  }
}
