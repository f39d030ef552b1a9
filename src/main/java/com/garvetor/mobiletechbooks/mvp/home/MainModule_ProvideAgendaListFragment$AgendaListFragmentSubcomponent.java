package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.agenda.AgendaListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link AgendaListFragment}.
 */
@Subcomponent
public interface MainModule_ProvideAgendaListFragment$AgendaListFragmentSubcomponent extends
        AndroidInjector<AgendaListFragment> {
  /**
   * Each create call builds a fresh injector for one AgendaListFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AgendaListFragment> {
    @Override
    AndroidInjector<AgendaListFragment> create(@BindsInstance AgendaListFragment instance);
  }
}
