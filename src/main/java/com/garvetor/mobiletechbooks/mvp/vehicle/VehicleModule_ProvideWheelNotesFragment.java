/*
 * Makes WheelNotesFragment injectable through dagger-android; this module links a dedicated
 * subcomponent to its parent and places the subcomponent's factory in the class-keyed injector
 * map.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelNotesFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideWheelNotesFragment.WheelNotesFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideWheelNotesFragment {
  private VehicleModule_ProvideWheelNotesFragment() {}

  /**
   * Matching is on the exact runtime class, so a subclass of WheelNotesFragment would get no
   * injector from this entry and its injection would fail.
   */
  @Binds
  @IntoMap
  @ClassKey(WheelNotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WheelNotesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WheelNotesFragmentSubcomponent extends AndroidInjector<WheelNotesFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<WheelNotesFragment> {
          @Override
          AndroidInjector<WheelNotesFragment> create(@BindsInstance WheelNotesFragment instance);
      }
  }
}
