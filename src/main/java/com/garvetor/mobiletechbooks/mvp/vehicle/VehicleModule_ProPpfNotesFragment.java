/*
 * Wires PpfNotesFragment into the class-keyed injector map so that dagger.android can build a
 * subcomponent per fragment and inject it from the installing component's graph.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.notes.PpfNotesFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProPpfNotesFragment.PpfNotesFragmentSubcomponent.class)
public abstract class VehicleModule_ProPpfNotesFragment {
  /**
   * Holds only abstract bindings, so no instance is needed.
   */
  private VehicleModule_ProPpfNotesFragment() {}

  /**
   * A second binding with the PpfNotesFragment key in the same map would be a build-time duplicate
   * key error.
   */
  @Binds
  @IntoMap
  @ClassKey(PpfNotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PpfNotesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PpfNotesFragmentSubcomponent extends AndroidInjector<PpfNotesFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PpfNotesFragment> {
          @Override
          AndroidInjector<PpfNotesFragment> create(@BindsInstance PpfNotesFragment instance);
      }
  }
}
