/*
 * Supplies dagger-android with a way to inject WheelsListFragment, by declaring its subcomponent
 * and mapping the subcomponent's factory under WheelsListFragment's class in the multibound
 * injector map.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideWheelsListFragment.WheelsListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideWheelsListFragment {
  private VehicleModule_ProvideWheelsListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WheelsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WheelsListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WheelsListFragmentSubcomponent extends AndroidInjector<WheelsListFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<WheelsListFragment> {
          @Override
          AndroidInjector<WheelsListFragment> create(@BindsInstance WheelsListFragment instance);
      }
  }
}
