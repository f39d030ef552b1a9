/*
 * Makes DateFragment injectable via dagger.android by entering this subcomponent's factory under
 * DateFragment's class in the parent's injector map.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.common.fragment.DateFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindDateFragment.DateFragmentSubcomponent.class)
public abstract class AssignToModule_BindDateFragment {
  private AssignToModule_BindDateFragment() {}

  /**
   * Exact-class key: a DateFragment subclass gets no factory from this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(DateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DateFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DateFragmentSubcomponent extends AndroidInjector<DateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DateFragment> {
      /**
       * Each injected DateFragment gets its own subcomponent holding it as a binding.
       */
      @Override
      AndroidInjector<DateFragment> create(@BindsInstance DateFragment instance);
    }
  }
}
