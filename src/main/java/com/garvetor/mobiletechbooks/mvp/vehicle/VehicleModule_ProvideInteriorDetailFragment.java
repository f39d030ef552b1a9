/*
 * Registers how InteriorDetailFragment gets its dependencies: a factory for a dedicated
 * subcomponent is bound into the map of injector factories under the fragment's class key, and
 * dagger-android uses it to build a subcomponent per fragment and inject it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.InteriorDetailFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideInteriorDetailFragment.InteriorDetailFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideInteriorDetailFragment {
  private VehicleModule_ProvideInteriorDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InteriorDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InteriorDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InteriorDetailFragmentSubcomponent extends AndroidInjector<InteriorDetailFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<InteriorDetailFragment> {
          @Override
          AndroidInjector<InteriorDetailFragment> create(@BindsInstance InteriorDetailFragment instance);
      }
  }
}
