/*
 * Makes CalendarFragment injectable: the subcomponent declared here sits under the component
 * including this module, and the binding maps CalendarFragment's class to its factory so the
 * dispatching injector can build one per fragment.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.CalendarFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideCalendarFragment.CalendarFragmentSubcomponent.class)
public abstract class MainModule_ProvideCalendarFragment {
  private MainModule_ProvideCalendarFragment() {}

  /**
   * Without this entry, injecting a CalendarFragment would throw IllegalArgumentException.
   */
  @Binds
  @IntoMap
  @ClassKey(CalendarFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CalendarFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link CalendarFragment}.
   */
  @Subcomponent
  public interface CalendarFragmentSubcomponent extends
          AndroidInjector<CalendarFragment> {
    /**
     * Each create call builds a fresh injector for one CalendarFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalendarFragment> {
      /**
       * The passed fragment becomes a binding inside the subcomponent.
       */
      @Override
      AndroidInjector<CalendarFragment> create(@BindsInstance CalendarFragment instance);
    }
  }
}
