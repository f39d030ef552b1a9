/*
 * Adds HailCPFragment's injector factory to the class-keyed map. At injection time the factory is
 * found by the fragment's class, create captures the instance, and the new subcomponent fills its
 * fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailCPFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideHailCPFragment.HailCPFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideHailCPFragment {
  private VehicleModule_ProvideHailCPFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HailCPFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HailCPFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, the fragment's fields resolve from the parent component's bindings
   * plus the fragment instance itself.
   */
  @Subcomponent
  public interface HailCPFragmentSubcomponent extends AndroidInjector<HailCPFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HailCPFragment> {
      @Override
      AndroidInjector<HailCPFragment> create(@BindsInstance HailCPFragment instance);
    }
  }
}
