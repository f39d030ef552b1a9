package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingWarningEditEventDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for SchedulingWarningEditEventDialog; the factory binds the dialog instance passed in,
 * making it available to its own bindings.
 */
@Subcomponent
public interface MainModule_SchedulingWarningEditEventDialog$SchedulingWarningEditEventDialogSubcomponent extends AndroidInjector<SchedulingWarningEditEventDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SchedulingWarningEditEventDialog> {
        @Override
        AndroidInjector<SchedulingWarningEditEventDialog> create(@BindsInstance SchedulingWarningEditEventDialog instance);
    }
}
