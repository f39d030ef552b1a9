/*
 * Wires WorkOrderListHeaderFragment into member injection. The subcomponent listed on the @Module
 * becomes a child of whichever component installs this module, and the binding below exposes its
 * factory under the fragment's class key.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListHeaderFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideWorkOrderListHeaderFragment.WorkOrderListHeaderFragmentSubcomponent.class)
public abstract class MainModule_ProvideWorkOrderListHeaderFragment {
  private MainModule_ProvideWorkOrderListHeaderFragment() {}

  /**
   * Widening the typed factory to AndroidInjector.Factory<?> is what lets factories for different
   * fragment types share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(WorkOrderListHeaderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WorkOrderListHeaderFragmentSubcomponent.Factory builder);

  /**
   * Injector for WorkOrderListHeaderFragment; its factory binds the fragment instance itself so it
   * can be injected into the graph.
   */
  @Subcomponent
  public interface WorkOrderListHeaderFragmentSubcomponent extends AndroidInjector<WorkOrderListHeaderFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WorkOrderListHeaderFragment> {
          @Override
          AndroidInjector<WorkOrderListHeaderFragment> create(@BindsInstance WorkOrderListHeaderFragment instance);
      }
  }
}
