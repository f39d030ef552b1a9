/*
 * Registers an injector for TechAssignListFragment. The subcomponent's factory goes into a map
 * keyed by the fragment's class. An AndroidInjector lookup by that class then builds a
 * subcomponent seeded with the fragment instance and injects its members.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignListFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindTechAssignListFragment.TechAssignListFragmentSubcomponent.class)
public abstract class AssignToModule_BindTechAssignListFragment {
  /**
   * The private constructor keeps this holder of abstract binding declarations from being
   * instantiated.
   */
  private AssignToModule_BindTechAssignListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TechAssignListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TechAssignListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TechAssignListFragmentSubcomponent extends AndroidInjector<TechAssignListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TechAssignListFragment> {
      @Override
      AndroidInjector<TechAssignListFragment> create(@BindsInstance TechAssignListFragment instance);
    }
  }
}
