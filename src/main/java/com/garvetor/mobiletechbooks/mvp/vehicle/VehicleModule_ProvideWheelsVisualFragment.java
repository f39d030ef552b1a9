/*
 * Lets WheelsVisualFragment be injected: its subcomponent factory is placed in the class-keyed
 * injector map, and on injection that factory builds a subcomponent with the fragment bound and
 * injects its fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsVisualFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideWheelsVisualFragment.WheelsVisualFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideWheelsVisualFragment {
  private VehicleModule_ProvideWheelsVisualFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WheelsVisualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WheelsVisualFragmentSubcomponent.Factory builder);

  /**
   * With no modules or scope listed, each created subcomponent holds just the fragment and draws
   * all else from the parent component.
   */
  @Subcomponent
  public interface WheelsVisualFragmentSubcomponent extends AndroidInjector<WheelsVisualFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<WheelsVisualFragment> {
          @Override
          AndroidInjector<WheelsVisualFragment> create(@BindsInstance WheelsVisualFragment instance);
      }
  }
}
