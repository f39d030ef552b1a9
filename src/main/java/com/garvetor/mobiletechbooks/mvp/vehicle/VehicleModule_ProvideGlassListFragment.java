/*
 * Binds GlassListFragment's injector factory into the class-keyed map. An injection request for
 * that class reaches this factory, which wraps the fragment in a fresh subcomponent before its
 * members are filled.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.list.GlassListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideGlassListFragment.GlassListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideGlassListFragment {
  private VehicleModule_ProvideGlassListFragment() {}

  /**
   * The entry is keyed by GlassListFragment exactly; an instance of a subclass gets no match from
   * this key.
   */
  @Binds
  @IntoMap
  @ClassKey(GlassListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlassListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GlassListFragmentSubcomponent extends AndroidInjector<GlassListFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<GlassListFragment> {
          @Override
          AndroidInjector<GlassListFragment> create(@BindsInstance GlassListFragment instance);
      }
  }
}
