package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingCreateDocumentDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for SchedulingCreateDocumentDialog; the factory binds the dialog instance passed in,
 * making it available to its own bindings.
 */
@Subcomponent
public interface MainModule_SchedulingCreateEstimateDialog$SchedulingCreateDocumentDialogSubcomponent extends AndroidInjector<SchedulingCreateDocumentDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SchedulingCreateDocumentDialog> {
        @Override
        AndroidInjector<SchedulingCreateDocumentDialog> create(@BindsInstance SchedulingCreateDocumentDialog instance);
    }
}
