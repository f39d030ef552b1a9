/*
 * Contributes PdrNoteFragment's injector factory to the class-keyed map; the factory creates a
 * subcomponent that holds the fragment and injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.notes.PdrNoteFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePdrNoteFragment.PdrNoteFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePdrNoteFragment {
  private VehicleModule_ProvidePdrNoteFragment() {}

  /**
   * PdrNoteFragment.class is the map key here, so registering that class a second time would fail
   * the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PdrNoteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdrNoteFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules of its own and uses the parent's bindings plus the fragment
   * instance.
   */
  @Subcomponent
  public interface PdrNoteFragmentSubcomponent extends AndroidInjector<PdrNoteFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PdrNoteFragment> {
      @Override
      AndroidInjector<PdrNoteFragment> create(@BindsInstance PdrNoteFragment instance);
    }
  }
}
