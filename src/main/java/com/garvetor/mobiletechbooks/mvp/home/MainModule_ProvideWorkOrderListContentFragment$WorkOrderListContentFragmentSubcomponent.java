package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListContentFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for WorkOrderListContentFragment; the factory binds the fragment instance passed in,
 * making it available to its own bindings.
 */
@Subcomponent
public interface MainModule_ProvideWorkOrderListContentFragment$WorkOrderListContentFragmentSubcomponent extends AndroidInjector<WorkOrderListContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WorkOrderListContentFragment> {
        @Override
        AndroidInjector<WorkOrderListContentFragment> create(@BindsInstance WorkOrderListContentFragment instance);
    }
}
