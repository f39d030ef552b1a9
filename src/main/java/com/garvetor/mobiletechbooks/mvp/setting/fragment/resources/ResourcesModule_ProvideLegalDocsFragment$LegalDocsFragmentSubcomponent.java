package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc.LegalDocsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects LegalDocsFragment through its Factory.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideLegalDocsFragment$LegalDocsFragmentSubcomponent
 extends AndroidInjector<LegalDocsFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LegalDocsFragment> {
    
  }
}
