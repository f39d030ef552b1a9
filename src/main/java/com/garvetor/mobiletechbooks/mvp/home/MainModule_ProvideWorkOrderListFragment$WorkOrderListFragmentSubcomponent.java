package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for WorkOrderListFragment; the factory binds the given fragment instance so its own
 * dependencies can be injected.
 */
@Subcomponent
public interface MainModule_ProvideWorkOrderListFragment$WorkOrderListFragmentSubcomponent extends AndroidInjector<WorkOrderListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WorkOrderListFragment> {
        @Override
        AndroidInjector<WorkOrderListFragment> create(@BindsInstance WorkOrderListFragment instance);
    }
}
