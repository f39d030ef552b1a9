package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other.PdrOtherFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects PdrOtherFragment through its Factory.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvidePdrOtherFragment$PdrOtherFragmentSubcomponent
 extends AndroidInjector<PdrOtherFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PdrOtherFragment> {
    
  }
}
