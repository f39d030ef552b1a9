/*
 * Makes FilterDateFragment injectable through dagger.android via a single-instance subcomponent
 * whose factory is entered under the fragment's class.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.filters.date.FilterDateFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindFilterDateFragment.FilterDateFragmentSubcomponent.class)
public abstract class AssignToModule_BindFilterDateFragment {
  private AssignToModule_BindFilterDateFragment() {}

  /**
   * Looked up by the injected object's exact class, so a subclass of FilterDateFragment falls
   * outside this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterDateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterDateFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterDateFragmentSubcomponent extends AndroidInjector<FilterDateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterDateFragment> {
      /**
       * A fresh subcomponent wraps each FilterDateFragment passed in.
       */
      @Override
      AndroidInjector<FilterDateFragment> create(@BindsInstance FilterDateFragment instance);
    }
  }
}
