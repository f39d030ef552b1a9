package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.HailMatricesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent whose Factory builds the injector for HailMatricesFragment.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideHailMatricesFragment$HailMatricesFragmentSubcomponent
 extends AndroidInjector<HailMatricesFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HailMatricesFragment> {
    
  }
}
