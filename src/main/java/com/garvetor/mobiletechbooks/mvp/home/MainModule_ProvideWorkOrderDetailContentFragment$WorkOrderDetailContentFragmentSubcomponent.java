package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.detail.body.WorkOrderDetailContentFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for WorkOrderDetailContentFragment; the factory binds the fragment instance passed in,
 * making it available to its own bindings.
 */
@Subcomponent
public interface MainModule_ProvideWorkOrderDetailContentFragment$WorkOrderDetailContentFragmentSubcomponent extends AndroidInjector<WorkOrderDetailContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WorkOrderDetailContentFragment> {
        @Override
        AndroidInjector<WorkOrderDetailContentFragment> create(@BindsInstance WorkOrderDetailContentFragment instance);
    }
}
