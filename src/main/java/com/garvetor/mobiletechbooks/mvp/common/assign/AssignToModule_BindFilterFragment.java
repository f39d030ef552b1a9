/*
 * Declares how dagger.android injects FilterFragment. A subcomponent is bound to one fragment, and
 * the parent component keeps its factory in its class-keyed injector map.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.filters.FilterFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindFilterFragment.FilterFragmentSubcomponent.class)
public abstract class AssignToModule_BindFilterFragment {
  private AssignToModule_BindFilterFragment() {}

  /**
   * Exact-class lookup; a FilterFragment subclass needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterFragment> {
      /**
       * The given fragment is bound as an instance in the new subcomponent.
       */
      @Override
      AndroidInjector<FilterFragment> create(@BindsInstance FilterFragment instance);
    }
  }
}
