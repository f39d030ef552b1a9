/*
 * Sets up injection for WorkOrderDetailContentFragment: the nested subcomponent becomes a child of
 * the installing component, and the binding lets dagger.android's dispatching injector find its
 * factory from the fragment's class and then inject the fragment's members.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.detail.body.WorkOrderDetailContentFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideWorkOrderDetailContentFragment.WorkOrderDetailContentFragmentSubcomponent.class)
public abstract class MainModule_ProvideWorkOrderDetailContentFragment {
  /**
   * Not instantiated.
   */
  private MainModule_ProvideWorkOrderDetailContentFragment() {}

  /**
   * Without this entry, injecting the fragment throws IllegalArgumentException; two entries under
   * this key fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(WorkOrderDetailContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WorkOrderDetailContentFragmentSubcomponent.Factory builder);

  /**
   * Injector for WorkOrderDetailContentFragment; the factory binds the fragment instance passed in,
   * making it available to its own bindings.
   */
  @Subcomponent
  public interface WorkOrderDetailContentFragmentSubcomponent extends AndroidInjector<WorkOrderDetailContentFragment> {
      /**
       * Every create call yields a separate subcomponent.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WorkOrderDetailContentFragment> {
          @Override
          AndroidInjector<WorkOrderDetailContentFragment> create(@BindsInstance WorkOrderDetailContentFragment instance);
      }
  }
}
