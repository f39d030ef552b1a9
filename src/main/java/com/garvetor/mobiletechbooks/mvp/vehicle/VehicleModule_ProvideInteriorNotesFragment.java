/*
 * Binds a per-instance injector for InteriorNotesFragment: the subcomponent factory enters the
 * class-keyed injector map, so a request to inject that fragment creates a subcomponent around it
 * and fills its injected members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.notes.InteriorNotesFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideInteriorNotesFragment.InteriorNotesFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideInteriorNotesFragment {
  private VehicleModule_ProvideInteriorNotesFragment() {}

  /**
   * Another module binding InteriorNotesFragment.class into the same map would be rejected by
   * Dagger at build time as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(InteriorNotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InteriorNotesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InteriorNotesFragmentSubcomponent extends AndroidInjector<InteriorNotesFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<InteriorNotesFragment> {
          @Override
          AndroidInjector<InteriorNotesFragment> create(@BindsInstance InteriorNotesFragment instance);
      }
  }
}
