/*
 * Registers CheckListFragment with dagger.android by placing this subcomponent's factory in the
 * parent component's map of injector factories keyed by class.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.checklists.CheckListFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindCheckListFragment.CheckListFragmentSubcomponent.class)
public abstract class AssignToModule_BindCheckListFragment {
  private AssignToModule_BindCheckListFragment() {}

  /**
   * The key is CheckListFragment's own class; injecting any subclass needs a separate entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CheckListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CheckListFragmentSubcomponent extends AndroidInjector<CheckListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckListFragment> {
      /**
       * The passed fragment becomes a binding inside the new subcomponent, available to whatever
       * it injects.
       */
      @Override
      AndroidInjector<CheckListFragment> create(@BindsInstance CheckListFragment instance);
    }
  }
}
