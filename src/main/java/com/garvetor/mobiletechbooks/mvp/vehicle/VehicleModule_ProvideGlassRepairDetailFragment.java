/*
 * Adds GlassRepairDetailFragment's subcomponent factory to the class-keyed map used for member
 * injection. A fragment of that class is matched by class, given its own subcomponent through
 * create, and then injected.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassRepairDetailFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideGlassRepairDetailFragment.GlassRepairDetailFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideGlassRepairDetailFragment {
  private VehicleModule_ProvideGlassRepairDetailFragment() {}

  /**
   * The Factory is exposed as AndroidInjector.Factory<?> so it fits the shared map's value type.
   * The class key is what pairs it back with GlassRepairDetailFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(GlassRepairDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlassRepairDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GlassRepairDetailFragmentSubcomponent extends AndroidInjector<GlassRepairDetailFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<GlassRepairDetailFragment> {
          @Override
          AndroidInjector<GlassRepairDetailFragment> create(@BindsInstance GlassRepairDetailFragment instance);
      }
  }
}
