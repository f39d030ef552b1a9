/*
 * Registers the injector factory for WorkOrderListContentFragment. The @Binds method puts the
 * subcomponent's factory into the class-keyed map of injector factories, and Dagger's dispatching
 * injector takes it from that map when the fragment asks to be injected.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListContentFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideWorkOrderListContentFragment.WorkOrderListContentFragmentSubcomponent.class)
public abstract class MainModule_ProvideWorkOrderListContentFragment {
  private MainModule_ProvideWorkOrderListContentFragment() {}

  /**
   * The map key must be the fragment's exact class, because lookup goes by the runtime class. A
   * second binding with the same key in that map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(WorkOrderListContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WorkOrderListContentFragmentSubcomponent.Factory builder);

  /**
   * Injector for WorkOrderListContentFragment; the factory binds the fragment instance passed in,
   * making it available to its own bindings.
   */
  @Subcomponent
  public interface WorkOrderListContentFragmentSubcomponent extends AndroidInjector<WorkOrderListContentFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WorkOrderListContentFragment> {
          @Override
          AndroidInjector<WorkOrderListContentFragment> create(@BindsInstance WorkOrderListContentFragment instance);
      }
  }
}
