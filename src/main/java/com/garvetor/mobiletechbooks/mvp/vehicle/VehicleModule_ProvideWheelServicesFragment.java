/*
 * Lets dagger-android inject WheelServicesFragment: its subcomponent is registered as a child of
 * the installing component, and the subcomponent's factory is put in the map that is searched by
 * the class of the instance being injected.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelServicesFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideWheelServicesFragment.WheelServicesFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideWheelServicesFragment {
  private VehicleModule_ProvideWheelServicesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WheelServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WheelServicesFragmentSubcomponent.Factory builder);

  /**
   * No modules are declared, so this subcomponent contributes only the fragment instance itself.
   */
  @Subcomponent
  public interface WheelServicesFragmentSubcomponent extends AndroidInjector<WheelServicesFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<WheelServicesFragment> {
          @Override
          AndroidInjector<WheelServicesFragment> create(@BindsInstance WheelServicesFragment instance);
      }
  }
}
