/*
 * Maps GlassQuadrantFragment's class to the factory for its own subcomponent. At injection time
 * the factory is looked up by class, create captures the fragment, and the returned injector fills
 * its fields from the parent graph.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassQuadrantFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideGlassQuadrantFragment.GlassQuadrantFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideGlassQuadrantFragment {
  private VehicleModule_ProvideGlassQuadrantFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GlassQuadrantFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlassQuadrantFragmentSubcomponent.Factory builder);

  /**
   * No modules are declared here, so every dependency of the fragment must already be bound in the
   * parent component, or the Dagger build fails.
   */
  @Subcomponent
  public interface GlassQuadrantFragmentSubcomponent extends AndroidInjector<GlassQuadrantFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<GlassQuadrantFragment> {
          @Override
          AndroidInjector<GlassQuadrantFragment> create(@BindsInstance GlassQuadrantFragment instance);
      }
  }
}
