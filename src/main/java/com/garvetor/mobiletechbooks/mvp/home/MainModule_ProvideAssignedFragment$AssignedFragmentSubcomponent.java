package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign.AssignedFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link AssignedFragment}.
 */
@Subcomponent
public interface MainModule_ProvideAssignedFragment$AssignedFragmentSubcomponent extends
        AndroidInjector<AssignedFragment> {
  /**
   * Each create call builds a fresh injector for one AssignedFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AssignedFragment> {
    @Override
    AndroidInjector<AssignedFragment> create(@BindsInstance AssignedFragment instance);
  }
}
