package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingAddTitleEventDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for SchedulingAddTitleEventDialog; the factory binds the dialog instance passed in,
 * making it available to its own bindings.
 */
@Subcomponent
public interface MainModule_SchedulingAddTitleEventDialog$SchedulingAddTitleEventDialogSubcomponent extends AndroidInjector<SchedulingAddTitleEventDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SchedulingAddTitleEventDialog> {
        @Override
        AndroidInjector<SchedulingAddTitleEventDialog> create(@BindsInstance SchedulingAddTitleEventDialog instance);
    }
}
