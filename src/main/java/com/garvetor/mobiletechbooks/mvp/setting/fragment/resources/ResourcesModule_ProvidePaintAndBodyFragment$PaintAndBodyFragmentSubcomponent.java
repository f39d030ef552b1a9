package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.PaintAndBodyFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects PaintAndBodyFragment through its Factory.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvidePaintAndBodyFragment$PaintAndBodyFragmentSubcomponent
 extends AndroidInjector<PaintAndBodyFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaintAndBodyFragment> {
    
  }
}
