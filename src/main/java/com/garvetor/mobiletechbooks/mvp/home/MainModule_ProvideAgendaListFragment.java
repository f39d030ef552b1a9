/*
 * Sets up injection for AgendaListFragment: the module attaches the nested subcomponent to its
 * including component, giving it access to that component's bindings, and files the subcomponent's
 * factory under AgendaListFragment's class.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.scheduling.agenda.AgendaListFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideAgendaListFragment.AgendaListFragmentSubcomponent.class)
public abstract class MainModule_ProvideAgendaListFragment {
  private MainModule_ProvideAgendaListFragment() {}

  /**
   * At injection time the dispatching injector looks up the fragment's runtime class here and
   * calls create, then inject, on the result.
   */
  @Binds
  @IntoMap
  @ClassKey(AgendaListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AgendaListFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link AgendaListFragment}.
   */
  @Subcomponent
  public interface AgendaListFragmentSubcomponent extends
          AndroidInjector<AgendaListFragment> {
    /**
     * Each create call builds a fresh injector for one AgendaListFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgendaListFragment> {
      /**
       * Binds the fragment instance into the new graph.
       */
      @Override
      AndroidInjector<AgendaListFragment> create(@BindsInstance AgendaListFragment instance);
    }
  }
}
