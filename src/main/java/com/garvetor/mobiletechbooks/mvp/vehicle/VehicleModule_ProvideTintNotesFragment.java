/*
 * Makes TintNotesFragment injectable via dagger-android; the class-keyed map entry points at a
 * factory that builds a subcomponent around one TintNotesFragment and injects its members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.notes.TintNotesFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideTintNotesFragment.TintNotesFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideTintNotesFragment {
  private VehicleModule_ProvideTintNotesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TintNotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TintNotesFragmentSubcomponent.Factory builder);

  /**
   * Listing no modules means this child graph holds only the bound fragment and takes every other
   * binding from its parent.
   */
  @Subcomponent
  public interface TintNotesFragmentSubcomponent extends AndroidInjector<TintNotesFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<TintNotesFragment> {
          @Override
          AndroidInjector<TintNotesFragment> create(@BindsInstance TintNotesFragment instance);
      }
  }
}
