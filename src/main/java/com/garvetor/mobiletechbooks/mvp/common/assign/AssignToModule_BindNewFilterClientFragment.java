/*
 * Registers NewFilterClientFragment with dagger.android, storing its subcomponent factory under
 * the fragment's class in the parent's injector map. That key is separate from
 * FilterClientFragment's.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.new_filters.NewFilterClientFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindNewFilterClientFragment.NewFilterClientFragmentSubcomponent.class)
public abstract class AssignToModule_BindNewFilterClientFragment {
  private AssignToModule_BindNewFilterClientFragment() {}

  /**
   * Matches only the exact runtime class NewFilterClientFragment; subclasses are not covered.
   */
  @Binds
  @IntoMap
  @ClassKey(NewFilterClientFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewFilterClientFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewFilterClientFragmentSubcomponent extends AndroidInjector<NewFilterClientFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewFilterClientFragment> {
      /**
       * Binds the given fragment inside a fresh subcomponent for that injection.
       */
      @Override
      AndroidInjector<NewFilterClientFragment> create(@BindsInstance NewFilterClientFragment instance);
    }
  }
}
