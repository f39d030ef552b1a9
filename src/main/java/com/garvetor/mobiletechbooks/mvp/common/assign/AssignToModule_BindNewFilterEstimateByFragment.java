/*
 * Gives NewFilterEstimateByFragment its dagger.android injector, a subcomponent holding one
 * fragment. Its factory is kept under the fragment's class in the parent's map, a key apart from
 * FilterEstimateByFragment's.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.new_filters.NewFilterEstimateByFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindNewFilterEstimateByFragment.NewFilterEstimateByFragmentSubcomponent.class)
public abstract class AssignToModule_BindNewFilterEstimateByFragment {
  /**
   * Cannot be instantiated; only its bindings are used.
   */
  private AssignToModule_BindNewFilterEstimateByFragment() {}

  /**
   * Widens the typed factory to the wildcard type the map stores.
   */
  @Binds
  @IntoMap
  @ClassKey(NewFilterEstimateByFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewFilterEstimateByFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewFilterEstimateByFragmentSubcomponent extends AndroidInjector<NewFilterEstimateByFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewFilterEstimateByFragment> {
      /**
       * New subcomponent per fragment passed.
       */
      @Override
      AndroidInjector<NewFilterEstimateByFragment> create(@BindsInstance NewFilterEstimateByFragment instance);
    }
  }
}
