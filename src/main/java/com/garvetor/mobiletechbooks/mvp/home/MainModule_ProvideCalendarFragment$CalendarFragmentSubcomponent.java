package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.CalendarFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link CalendarFragment}.
 */
@Subcomponent
public interface MainModule_ProvideCalendarFragment$CalendarFragmentSubcomponent extends
        AndroidInjector<CalendarFragment> {
  /**
   * Each create call builds a fresh injector for one CalendarFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CalendarFragment> {
    @Override
    AndroidInjector<CalendarFragment> create(@BindsInstance CalendarFragment instance);
  }
}
