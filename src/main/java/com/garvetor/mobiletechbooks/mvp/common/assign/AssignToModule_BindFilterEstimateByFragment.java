/*
 * Hooks FilterEstimateByFragment into dagger.android injection. Its subcomponent factory joins the
 * parent's map of injector factories under the fragment's class key.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.filters.filterestimated.FilterEstimateByFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindFilterEstimateByFragment.FilterEstimateByFragmentSubcomponent.class)
public abstract class AssignToModule_BindFilterEstimateByFragment {
  /**
   * Never instantiated; only its bindings are read.
   */
  private AssignToModule_BindFilterEstimateByFragment() {}

  /**
   * The parameter is the typed factory; binding it into the map exposes it as a wildcard factory.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterEstimateByFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterEstimateByFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterEstimateByFragmentSubcomponent extends AndroidInjector<FilterEstimateByFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterEstimateByFragment> {
      /**
       * One subcomponent per call, holding the given fragment.
       */
      @Override
      AndroidInjector<FilterEstimateByFragment> create(@BindsInstance FilterEstimateByFragment instance);
    }
  }
}
