package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.detail.WorkOrderDetailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for WorkOrderDetailFragment; its factory binds the fragment instance itself so it can
 * be injected into the graph.
 */
@Subcomponent
public interface MainModule_ProvideWorkOrderDetailFragment$WorkOrderDetailFragmentSubcomponent extends AndroidInjector<WorkOrderDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WorkOrderDetailFragment> {
        @Override
        AndroidInjector<WorkOrderDetailFragment> create(@BindsInstance WorkOrderDetailFragment instance);
    }
}
