/*
 * Supplies dagger-android with an injector factory for SupplementFragment, stored in the map keyed
 * by class that the dispatching injector searches when a SupplementFragment is injected.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.SupplementFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideSupplementFragment.SupplementFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideSupplementFragment {
  private VehicleModule_ProvideSupplementFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SupplementFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupplementFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SupplementFragmentSubcomponent extends AndroidInjector<SupplementFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SupplementFragment> {
      @Override
      AndroidInjector<SupplementFragment> create(@BindsInstance SupplementFragment instance);
    }
  }
}
