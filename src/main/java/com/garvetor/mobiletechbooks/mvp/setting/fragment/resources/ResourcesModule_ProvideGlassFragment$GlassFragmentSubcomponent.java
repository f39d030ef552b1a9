package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.GlassFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects GlassFragment through its Factory.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideGlassFragment$GlassFragmentSubcomponent
 extends AndroidInjector<GlassFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<GlassFragment> {
    
  }
}
