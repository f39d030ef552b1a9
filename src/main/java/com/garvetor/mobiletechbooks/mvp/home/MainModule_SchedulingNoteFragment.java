/*
 * Makes SchedulingNoteFragment injectable through the class-keyed factory map. The parent
 * component that installs this module owns the declared subcomponent, and each injection creates
 * one around the fragment passed in.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingNoteFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_SchedulingNoteFragment.SchedulingNoteFragmentSubcomponent.class)
public abstract class MainModule_SchedulingNoteFragment {
  private MainModule_SchedulingNoteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SchedulingNoteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SchedulingNoteFragmentSubcomponent.Factory builder);

  /**
   * Injector for SchedulingNoteFragment; the factory binds the given fragment instance so its own
   * dependencies can be injected.
   */
  @Subcomponent
  public interface SchedulingNoteFragmentSubcomponent extends AndroidInjector<SchedulingNoteFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SchedulingNoteFragment> {
          @Override
          AndroidInjector<SchedulingNoteFragment> create(@BindsInstance SchedulingNoteFragment instance);
      }
  }
}
