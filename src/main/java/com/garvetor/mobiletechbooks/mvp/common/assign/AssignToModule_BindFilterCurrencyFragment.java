/*
 * Registers the dagger.android subcomponent for FilterCurrencyFragment. Its factory is placed into
 * the parent component's class-keyed injector map so the fragment can be injected.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.filters.filtercurrency.FilterCurrencyFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindFilterCurrencyFragment.FilterCurrencyFragmentSubcomponent.class)
public abstract class AssignToModule_BindFilterCurrencyFragment {
  private AssignToModule_BindFilterCurrencyFragment() {}

  /**
   * The class key must be unique in that map; a second binding for FilterCurrencyFragment stops
   * the graph from building.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterCurrencyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterCurrencyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterCurrencyFragmentSubcomponent extends AndroidInjector<FilterCurrencyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterCurrencyFragment> {
      /**
       * Binds the fragment being injected into a new subcomponent.
       */
      @Override
      AndroidInjector<FilterCurrencyFragment> create(@BindsInstance FilterCurrencyFragment instance);
    }
  }
}
