/*
 * Makes InteriorFragment injectable through dagger-android by binding its subcomponent factory
 * into the class-keyed factory map; each injection request for the fragment creates a new
 * subcomponent holding that instance.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideInteriorFragment.InteriorFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideInteriorFragment {
  private VehicleModule_ProvideInteriorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InteriorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InteriorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InteriorFragmentSubcomponent extends AndroidInjector<InteriorFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<InteriorFragment> {
          @Override
          AndroidInjector<InteriorFragment> create(@BindsInstance InteriorFragment instance);
      }
  }
}
