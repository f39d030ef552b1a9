package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.jobopening.JobOpeningFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects JobOpeningFragment through its Factory.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideJobOpeningFragment$JobOpeningFragmentSubcomponent
 extends AndroidInjector<JobOpeningFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<JobOpeningFragment> {
    
  }
}
