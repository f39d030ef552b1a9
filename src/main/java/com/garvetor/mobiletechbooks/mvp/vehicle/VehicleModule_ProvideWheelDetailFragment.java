/*
 * Provides the injection path for WheelDetailFragment: the dispatching injector looks up this
 * class key in the factory map, calls the bound factory with the fragment, and uses the resulting
 * injector to fill its fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelDetailFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideWheelDetailFragment.WheelDetailFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideWheelDetailFragment {
  private VehicleModule_ProvideWheelDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WheelDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WheelDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WheelDetailFragmentSubcomponent extends AndroidInjector<WheelDetailFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<WheelDetailFragment> {
          @Override
          AndroidInjector<WheelDetailFragment> create(@BindsInstance WheelDetailFragment instance);
      }
  }
}
