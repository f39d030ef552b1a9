/*
 * Makes VehiclePhotoFragment injectable: binding its subcomponent factory into the class-keyed map
 * lets dagger-android build a one-off subcomponent per fragment instance and inject that
 * instance's fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.photos.VehiclePhotoFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideVehiclePhotoFragment.VehiclePhotoFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideVehiclePhotoFragment {
  private VehicleModule_ProvideVehiclePhotoFragment() {}

  /**
   * If the same class key were bound in another included module, Dagger would reject the map at
   * compile time as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(VehiclePhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehiclePhotoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VehiclePhotoFragmentSubcomponent extends AndroidInjector<VehiclePhotoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VehiclePhotoFragment> {
      @Override
      AndroidInjector<VehiclePhotoFragment> create(@BindsInstance VehiclePhotoFragment instance);
    }
  }
}
