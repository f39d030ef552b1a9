/*
 * Declares the injector for SchedulingWarningEditEventDialog. The subcomponent named on the module
 * becomes a child of the installing component, and its factory goes into the class-keyed map that
 * the dispatching injector reads when the dialog requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingWarningEditEventDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_SchedulingWarningEditEventDialog.SchedulingWarningEditEventDialogSubcomponent.class)
public abstract class MainModule_SchedulingWarningEditEventDialog {
  /**
   * Never instantiated.
   */
  private MainModule_SchedulingWarningEditEventDialog() {}

  @Binds
  @IntoMap
  @ClassKey(SchedulingWarningEditEventDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SchedulingWarningEditEventDialogSubcomponent.Factory builder);

  /**
   * Injector for SchedulingWarningEditEventDialog; the factory binds the dialog instance passed in,
   * making it available to its own bindings.
   */
  @Subcomponent
  public interface SchedulingWarningEditEventDialogSubcomponent extends AndroidInjector<SchedulingWarningEditEventDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SchedulingWarningEditEventDialog> {
          @Override
          AndroidInjector<SchedulingWarningEditEventDialog> create(@BindsInstance SchedulingWarningEditEventDialog instance);
      }
  }
}
