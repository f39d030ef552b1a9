package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.education.EducationTrainingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent whose Factory builds the injector for EducationTrainingFragment.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideEducationTrainingFragment$EducationTrainingFragmentSubcomponent
 extends AndroidInjector<EducationTrainingFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<EducationTrainingFragment> {
    
  }
}
