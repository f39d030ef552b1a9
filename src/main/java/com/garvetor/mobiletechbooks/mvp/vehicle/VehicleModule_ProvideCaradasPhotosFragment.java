/*
 * Adds CaradasPhotosFragment's subcomponent factory to the class-keyed injector map. At runtime
 * the lookup finds this entry from the fragment's class, calls create with the fragment, and uses
 * the result to inject it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto.CaradasPhotosFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes its Factory bindable in whichever component installs this
 * module. If that module is not installed, the map entry below never exists.
 */
@Module(subcomponents = VehicleModule_ProvideCaradasPhotosFragment.CaradasPhotosFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideCaradasPhotosFragment {
  private VehicleModule_ProvideCaradasPhotosFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CaradasPhotosFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CaradasPhotosFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CaradasPhotosFragmentSubcomponent extends AndroidInjector<CaradasPhotosFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<CaradasPhotosFragment> {
          @Override
          AndroidInjector<CaradasPhotosFragment> create(@BindsInstance CaradasPhotosFragment instance);
      }
  }
}
