/*
 * Lets dagger-android inject MiscFragment by binding a subcomponent factory into the injector map
 * under MiscFragment's class; the subcomponent gets the fragment as a bound instance and injects
 * it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideMiscFragment.MiscFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideMiscFragment {
  /**
   * Private since the module only declares an abstract binding and Dagger never instantiates it.
   */
  private VehicleModule_ProvideMiscFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MiscFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MiscFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MiscFragmentSubcomponent extends AndroidInjector<MiscFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<MiscFragment> {
          @Override
          AndroidInjector<MiscFragment> create(@BindsInstance MiscFragment instance);
      }
  }
}
