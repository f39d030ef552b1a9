/*
 * Hooks TechAssignDetailFragment into dagger.android. Its subcomponent injects one fragment, and
 * its factory is mapped under that class in the parent component's injector map.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechAssignDetailFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindTechAssignDetailFragment.TechAssignDetailFragmentSubcomponent.class)
public abstract class AssignToModule_BindTechAssignDetailFragment {
  /**
   * Holds bindings only.
   */
  private AssignToModule_BindTechAssignDetailFragment() {}

  /**
   * Only a fragment whose runtime class is exactly TechAssignDetailFragment resolves to this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(TechAssignDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TechAssignDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TechAssignDetailFragmentSubcomponent extends AndroidInjector<TechAssignDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TechAssignDetailFragment> {
      /**
       * The passed fragment is bound inside a fresh subcomponent.
       */
      @Override
      AndroidInjector<TechAssignDetailFragment> create(@BindsInstance TechAssignDetailFragment instance);
    }
  }
}
