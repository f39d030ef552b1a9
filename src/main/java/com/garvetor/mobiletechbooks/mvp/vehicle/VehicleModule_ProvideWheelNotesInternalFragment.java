/*
 * Registers the injector for WheelNotesInternalFragment: a subcomponent bound to a single instance
 * is declared, and its factory is mapped under the fragment's class so a request to inject that
 * fragment can be dispatched to it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelNotesInternalFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideWheelNotesInternalFragment.WheelNotesInternalFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideWheelNotesInternalFragment {
  private VehicleModule_ProvideWheelNotesInternalFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WheelNotesInternalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WheelNotesInternalFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WheelNotesInternalFragmentSubcomponent extends AndroidInjector<WheelNotesInternalFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<WheelNotesInternalFragment> {
          /**
           * Each create call builds a fresh subcomponent holding only the given fragment plus
           * parent bindings.
           */
          @Override
          AndroidInjector<WheelNotesInternalFragment> create(@BindsInstance WheelNotesInternalFragment instance);
      }
  }
}
