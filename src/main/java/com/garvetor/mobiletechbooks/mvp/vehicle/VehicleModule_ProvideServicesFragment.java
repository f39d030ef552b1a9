/*
 * Registers ServicesFragment for injection: its subcomponent factory is bound into the class-keyed
 * map, and injecting a ServicesFragment builds a fresh subcomponent that binds the instance and
 * populates its fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideServicesFragment.ServicesFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideServicesFragment {
  private VehicleModule_ProvideServicesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServicesFragmentSubcomponent.Factory builder);

  /**
   * With no scope or modules, this subcomponent adds nothing beyond the fragment instance;
   * everything else comes from the parent graph.
   */
  @Subcomponent
  public interface ServicesFragmentSubcomponent extends AndroidInjector<ServicesFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ServicesFragment> {
      @Override
      AndroidInjector<ServicesFragment> create(@BindsInstance ServicesFragment instance);
    }
  }
}
