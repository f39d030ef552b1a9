/*
 * Provides PartsFragment's injector factory through the class-keyed map, so its members are
 * injected by a dedicated subcomponent.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartsFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePartsFragment.PartsFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePartsFragment {
  private VehicleModule_ProvidePartsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PartsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartsFragmentSubcomponent.Factory builder);

  /**
   * Because no modules are listed, this subcomponent can only draw on the parent's bindings and
   * the fragment instance.
   */
  @Subcomponent
  public interface PartsFragmentSubcomponent extends AndroidInjector<PartsFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartsFragment> {
          @Override
          AndroidInjector<PartsFragment> create(@BindsInstance PartsFragment instance);
      }
  }
}
