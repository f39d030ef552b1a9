package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation.AddLocationFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link AddLocationFragment}.
 */
@Subcomponent
public interface MainModule_ProvideAddLocationFragment$AddLocationFragmentSubcomponent extends
        AndroidInjector<AddLocationFragment> {
  /**
   * Each create call builds a fresh injector for one AddLocationFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AddLocationFragment> {
    @Override
    AndroidInjector<AddLocationFragment> create(@BindsInstance AddLocationFragment instance);
  }
}
