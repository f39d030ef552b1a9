/*
 * Binds HailVisualFragment's subcomponent factory into the class-keyed injector map. An injection
 * request for this class reaches the factory, which wraps the fragment in a new subcomponent that
 * then injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailVisualFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideHailVisualFragment.HailVisualFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideHailVisualFragment {
  private VehicleModule_ProvideHailVisualFragment() {}

  /**
   * The same class key may appear only once in the installing component's map; a duplicate entry
   * stops the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(HailVisualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HailVisualFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HailVisualFragmentSubcomponent extends AndroidInjector<HailVisualFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HailVisualFragment> {
      @Override
      AndroidInjector<HailVisualFragment> create(@BindsInstance HailVisualFragment instance);
    }
  }
}
