/*
 * Does the same job for TechSelectFragment. Its subcomponent factory is bound into the class-keyed
 * injector map, so asking for that fragment's injector creates a subcomponent that holds the
 * fragment instance and fills its injected members.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.common.assign.newui.TechSelectFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindTechSelectFragment.TechSelectFragmentSubcomponent.class)
public abstract class AssignToModule_BindTechSelectFragment {
  /**
   * This class is never instantiated; it only carries the binding declarations.
   */
  private AssignToModule_BindTechSelectFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TechSelectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TechSelectFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TechSelectFragmentSubcomponent extends AndroidInjector<TechSelectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TechSelectFragment> {
      @Override
      AndroidInjector<TechSelectFragment> create(@BindsInstance TechSelectFragment instance);
    }
  }
}
