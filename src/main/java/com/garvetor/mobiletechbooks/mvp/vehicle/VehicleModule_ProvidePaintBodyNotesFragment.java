/*
 * Registers PaintBodyNotesFragment with dagger-android's injector map: the entry, keyed by the
 * fragment class, is the factory of a subcomponent that receives the fragment as a bound instance
 * and injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.notes.PaintBodyNotesFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePaintBodyNotesFragment.PaintBodyNotesFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePaintBodyNotesFragment {
  private VehicleModule_ProvidePaintBodyNotesFragment() {}

  /**
   * A duplicate PaintBodyNotesFragment.class key from any other module in the same map would make
   * Dagger reject the graph at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(PaintBodyNotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaintBodyNotesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaintBodyNotesFragmentSubcomponent extends AndroidInjector<PaintBodyNotesFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PaintBodyNotesFragment> {
      @Override
      AndroidInjector<PaintBodyNotesFragment> create(@BindsInstance PaintBodyNotesFragment instance);
    }
  }
}
