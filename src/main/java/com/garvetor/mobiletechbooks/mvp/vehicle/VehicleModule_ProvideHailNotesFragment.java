/*
 * Registers HailNotesFragment's injector factory in the class-keyed map. At injection time the
 * fragment's class selects this factory, create captures the fragment, and the resulting
 * subcomponent fills its fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail.HailNotesFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideHailNotesFragment.HailNotesFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideHailNotesFragment {
  private VehicleModule_ProvideHailNotesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HailNotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HailNotesFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent declares no modules, so any dependency of the fragment that the parent does
   * not bind makes the Dagger build fail.
   */
  @Subcomponent
  public interface HailNotesFragmentSubcomponent extends AndroidInjector<HailNotesFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HailNotesFragment> {
      @Override
      AndroidInjector<HailNotesFragment> create(@BindsInstance HailNotesFragment instance);
    }
  }
}
