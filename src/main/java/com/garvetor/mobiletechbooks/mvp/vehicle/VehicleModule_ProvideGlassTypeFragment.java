/*
 * Binds GlassTypeFragment's subcomponent factory into the class-keyed injector map. An injection
 * request for this class selects the factory, which builds a subcomponent holding the fragment and
 * injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassTypeFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here makes it a child of the installing component and lets the
 * Factory below be bound. Without this the map entry cannot be formed.
 */
@Module(subcomponents = VehicleModule_ProvideGlassTypeFragment.GlassTypeFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideGlassTypeFragment {
  private VehicleModule_ProvideGlassTypeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GlassTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlassTypeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GlassTypeFragmentSubcomponent extends AndroidInjector<GlassTypeFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<GlassTypeFragment> {
          @Override
          AndroidInjector<GlassTypeFragment> create(@BindsInstance GlassTypeFragment instance);
      }
  }
}
