/*
 * Registers GlassVisualFragment in the class-keyed injector map through a subcomponent of its own.
 * The lookup uses the fragment's class to reach this factory, and create returns the injector for
 * that fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.visual.GlassVisualFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideGlassVisualFragment.GlassVisualFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideGlassVisualFragment {
  private VehicleModule_ProvideGlassVisualFragment() {}

  /**
   * A second binding with the GlassVisualFragment key in the same component would be a duplicate
   * map key, which fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(GlassVisualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlassVisualFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GlassVisualFragmentSubcomponent extends AndroidInjector<GlassVisualFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<GlassVisualFragment> {
          @Override
          AndroidInjector<GlassVisualFragment> create(@BindsInstance GlassVisualFragment instance);
      }
  }
}
