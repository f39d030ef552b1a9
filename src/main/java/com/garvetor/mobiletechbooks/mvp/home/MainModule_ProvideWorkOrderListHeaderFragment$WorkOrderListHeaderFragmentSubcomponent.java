package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListHeaderFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for WorkOrderListHeaderFragment; its factory binds the fragment instance itself so it
 * can be injected into the graph.
 */
@Subcomponent
public interface MainModule_ProvideWorkOrderListHeaderFragment$WorkOrderListHeaderFragmentSubcomponent extends AndroidInjector<WorkOrderListHeaderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WorkOrderListHeaderFragment> {
        @Override
        AndroidInjector<WorkOrderListHeaderFragment> create(@BindsInstance WorkOrderListHeaderFragment instance);
    }
}
