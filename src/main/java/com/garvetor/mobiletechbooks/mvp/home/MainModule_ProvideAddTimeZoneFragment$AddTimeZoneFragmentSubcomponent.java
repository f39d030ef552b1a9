package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.addtimezone.AddTimeZoneFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link AddTimeZoneFragment}.
 */
@Subcomponent
public interface MainModule_ProvideAddTimeZoneFragment$AddTimeZoneFragmentSubcomponent extends
        AndroidInjector<AddTimeZoneFragment> {
  /**
   * Each create call builds a fresh injector for one AddTimeZoneFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AddTimeZoneFragment> {
    @Override
    AndroidInjector<AddTimeZoneFragment> create(@BindsInstance AddTimeZoneFragment instance);
  }
}
