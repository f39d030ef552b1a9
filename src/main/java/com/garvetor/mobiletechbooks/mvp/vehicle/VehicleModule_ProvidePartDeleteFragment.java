/*
 * Registers a Dagger injector factory for PartDeleteFragment under its class key; the factory's
 * subcomponent takes the fragment instance and injects that fragment's members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartDeleteFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePartDeleteFragment.PartDeleteFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePartDeleteFragment {
  private VehicleModule_ProvidePartDeleteFragment() {}

  /**
   * A dispatching injector finds this factory by the fragment's runtime class, and a second map
   * entry under the same key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PartDeleteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartDeleteFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartDeleteFragmentSubcomponent extends AndroidInjector<PartDeleteFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartDeleteFragment> {
          @Override
          AndroidInjector<PartDeleteFragment> create(@BindsInstance PartDeleteFragment instance);
      }
  }
}
