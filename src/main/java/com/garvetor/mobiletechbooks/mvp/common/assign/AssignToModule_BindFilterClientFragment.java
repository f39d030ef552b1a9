/*
 * Supplies the dagger.android injector for FilterClientFragment. It is a subcomponent bound to one
 * fragment, reached through the parent component's map of factories keyed by class.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.filters.filterclient.FilterClientFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindFilterClientFragment.FilterClientFragmentSubcomponent.class)
public abstract class AssignToModule_BindFilterClientFragment {
  private AssignToModule_BindFilterClientFragment() {}

  /**
   * Map values are wildcard factories, so this binding widens the typed factory to fit.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterClientFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterClientFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterClientFragmentSubcomponent extends AndroidInjector<FilterClientFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterClientFragment> {
      /**
       * Every injection creates one subcomponent around the given fragment.
       */
      @Override
      AndroidInjector<FilterClientFragment> create(@BindsInstance FilterClientFragment instance);
    }
  }
}
