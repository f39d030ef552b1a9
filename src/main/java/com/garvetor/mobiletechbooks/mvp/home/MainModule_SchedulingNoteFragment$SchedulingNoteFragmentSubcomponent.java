package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingNoteFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for SchedulingNoteFragment; the factory binds the given fragment instance so its own
 * dependencies can be injected.
 */
@Subcomponent
public interface MainModule_SchedulingNoteFragment$SchedulingNoteFragmentSubcomponent extends AndroidInjector<SchedulingNoteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SchedulingNoteFragment> {
        @Override
        AndroidInjector<SchedulingNoteFragment> create(@BindsInstance SchedulingNoteFragment instance);
    }
}
