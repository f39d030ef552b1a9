/*
 * Adds GlassFragment to the class-keyed injector map through its own subcomponent. The dispatching
 * injector selects the factory by the fragment's class, calls create, and injects the fragment
 * with the result.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideGlassFragment.GlassFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideGlassFragment {
  private VehicleModule_ProvideGlassFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GlassFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlassFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent installs no modules, so the fragment's fields draw only on parent bindings
   * and on the fragment itself.
   */
  @Subcomponent
  public interface GlassFragmentSubcomponent extends AndroidInjector<GlassFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<GlassFragment> {
          @Override
          AndroidInjector<GlassFragment> create(@BindsInstance GlassFragment instance);
      }
  }
}
