/*
 * Maps DetailFragment's class to the factory of its own subcomponent. An injection request for a
 * DetailFragment finds the factory by class, and create returns an injector bound to that
 * fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.DetailFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideDetailFragment.DetailFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideDetailFragment {
  private VehicleModule_ProvideDetailFragment() {}

  /**
   * Each module adds one entry to a shared map. A duplicate DetailFragment key in the same
   * component stops the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(DetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DetailFragmentSubcomponent extends AndroidInjector<DetailFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<DetailFragment> {
          @Override
          AndroidInjector<DetailFragment> create(@BindsInstance DetailFragment instance);
      }
  }
}
