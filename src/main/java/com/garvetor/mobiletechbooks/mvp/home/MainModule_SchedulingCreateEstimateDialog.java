/*
 * Registers the injector for SchedulingCreateDocumentDialog. The subcomponent declared on @Module
 * supplies a factory, and the @Binds method files that factory in the injector-factory map under
 * the dialog's class.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingCreateDocumentDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_SchedulingCreateEstimateDialog.SchedulingCreateDocumentDialogSubcomponent.class)
public abstract class MainModule_SchedulingCreateEstimateDialog {
  private MainModule_SchedulingCreateEstimateDialog() {}

  @Binds
  @IntoMap
  @ClassKey(SchedulingCreateDocumentDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SchedulingCreateDocumentDialogSubcomponent.Factory builder);

  /**
   * Injector for SchedulingCreateDocumentDialog; the factory binds the dialog instance passed in,
   * making it available to its own bindings.
   */
  @Subcomponent
  public interface SchedulingCreateDocumentDialogSubcomponent extends AndroidInjector<SchedulingCreateDocumentDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SchedulingCreateDocumentDialog> {
          @Override
          AndroidInjector<SchedulingCreateDocumentDialog> create(@BindsInstance SchedulingCreateDocumentDialog instance);
      }
  }
}
