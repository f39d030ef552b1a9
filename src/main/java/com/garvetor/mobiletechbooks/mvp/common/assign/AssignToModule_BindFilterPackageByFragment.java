/*
 * Provides the dagger.android injector for FilterPackageByFragment through a subcomponent whose
 * factory is put in the parent's class-keyed map of injector factories.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.filters.filterpackage.FilterPackageByFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindFilterPackageByFragment.FilterPackageByFragmentSubcomponent.class)
public abstract class AssignToModule_BindFilterPackageByFragment {
  private AssignToModule_BindFilterPackageByFragment() {}

  /**
   * Keyed by the concrete class, so the entry matches only objects whose runtime class is
   * FilterPackageByFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterPackageByFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterPackageByFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterPackageByFragmentSubcomponent extends AndroidInjector<FilterPackageByFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterPackageByFragment> {
      /**
       * Every injection builds one new subcomponent around the fragment passed.
       */
      @Override
      AndroidInjector<FilterPackageByFragment> create(@BindsInstance FilterPackageByFragment instance);
    }
  }
}
