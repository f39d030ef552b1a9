/*
 * Lets WorkOrderListFragment be injected through Dagger Android. A parent component that installs
 * this module gains the declared subcomponent, and that subcomponent's factory is filed under the
 * fragment's class in the injector-factory map.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideWorkOrderListFragment.WorkOrderListFragmentSubcomponent.class)
public abstract class MainModule_ProvideWorkOrderListFragment {
  private MainModule_ProvideWorkOrderListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WorkOrderListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WorkOrderListFragmentSubcomponent.Factory builder);

  /**
   * Injector for WorkOrderListFragment; the factory binds the given fragment instance so its own
   * dependencies can be injected.
   */
  @Subcomponent
  public interface WorkOrderListFragmentSubcomponent extends AndroidInjector<WorkOrderListFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WorkOrderListFragment> {
          /**
           * Each injection calls create with the fragment, which builds a fresh subcomponent for
           * that one instance.
           */
          @Override
          AndroidInjector<WorkOrderListFragment> create(@BindsInstance WorkOrderListFragment instance);
      }
  }
}
