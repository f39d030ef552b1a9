/*
 * Maps HailDetailFragment's class to its subcomponent factory. A fragment of this class is matched
 * in the map, handed to create, and injected by the subcomponent that create returns.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailDetailFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideHailDetailFragment.HailDetailFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideHailDetailFragment {
  private VehicleModule_ProvideHailDetailFragment() {}

  /**
   * The key matches HailDetailFragment exactly, because lookup uses the runtime class; an instance
   * of a subclass finds no entry under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(HailDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HailDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HailDetailFragmentSubcomponent extends AndroidInjector<HailDetailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HailDetailFragment> {
      @Override
      AndroidInjector<HailDetailFragment> create(@BindsInstance HailDetailFragment instance);
    }
  }
}
