/*
 * Gives WorkOrderDetailFragment an injector: the module declares its subcomponent as a child of
 * the component including it, and the binding files the subcomponent's factory under
 * WorkOrderDetailFragment's class in the map dagger.android dispatches on.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideWorkOrderDetailFragment.WorkOrderDetailFragmentSubcomponent.class)
public abstract class MainModule_ProvideWorkOrderDetailFragment {
  private MainModule_ProvideWorkOrderDetailFragment() {}

  /**
   * Dagger supplies the factory implementation, so the method has no body; it names only the map
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(WorkOrderDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WorkOrderDetailFragmentSubcomponent.Factory builder);

  /**
   * Injector for WorkOrderDetailFragment; its factory binds the fragment instance itself so it can
   * be injected into the graph.
   */
  @Subcomponent
  public interface WorkOrderDetailFragmentSubcomponent extends AndroidInjector<WorkOrderDetailFragment> {
      /**
       * Each create call makes a new subcomponent.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WorkOrderDetailFragment> {
          @Override
          AndroidInjector<WorkOrderDetailFragment> create(@BindsInstance WorkOrderDetailFragment instance);
      }
  }
}
