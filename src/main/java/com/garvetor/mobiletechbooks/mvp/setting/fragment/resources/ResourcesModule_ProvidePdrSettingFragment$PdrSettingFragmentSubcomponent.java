package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.PdrSettingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects PdrSettingFragment through its Factory.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvidePdrSettingFragment$PdrSettingFragmentSubcomponent
 extends AndroidInjector<PdrSettingFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PdrSettingFragment> {
    
  }
}
