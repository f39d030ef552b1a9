/*
 * Gives SchedulingAddTitleEventDialog its own injector. The @Binds entry files the subcomponent's
 * factory under the dialog's class, so the dispatching injector can build a subcomponent around
 * each dialog instance and inject it.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingAddTitleEventDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_SchedulingAddTitleEventDialog.SchedulingAddTitleEventDialogSubcomponent.class)
public abstract class MainModule_SchedulingAddTitleEventDialog {
  /**
   * Blocks instantiation; only the abstract binding matters.
   */
  private MainModule_SchedulingAddTitleEventDialog() {}

  /**
   * The key is the concrete dialog class. A subclass of it would not match this entry and would
   * need its own.
   */
  @Binds
  @IntoMap
  @ClassKey(SchedulingAddTitleEventDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SchedulingAddTitleEventDialogSubcomponent.Factory builder);

  /**
   * Injector for SchedulingAddTitleEventDialog; the factory binds the dialog instance passed in,
   * making it available to its own bindings.
   */
  @Subcomponent
  public interface SchedulingAddTitleEventDialogSubcomponent extends AndroidInjector<SchedulingAddTitleEventDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SchedulingAddTitleEventDialog> {
          @Override
          AndroidInjector<SchedulingAddTitleEventDialog> create(@BindsInstance SchedulingAddTitleEventDialog instance);
      }
  }
}
