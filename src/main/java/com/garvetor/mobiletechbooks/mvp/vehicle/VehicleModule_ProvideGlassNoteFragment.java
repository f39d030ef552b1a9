/*
 * Registers GlassNoteFragment with the class-keyed injector map. Its factory is found by the
 * fragment's class, and create returns a subcomponent bound to that one fragment, which then
 * performs member injection.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassNoteFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideGlassNoteFragment.GlassNoteFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideGlassNoteFragment {
  private VehicleModule_ProvideGlassNoteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GlassNoteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlassNoteFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GlassNoteFragmentSubcomponent extends AndroidInjector<GlassNoteFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<GlassNoteFragment> {
          @Override
          AndroidInjector<GlassNoteFragment> create(@BindsInstance GlassNoteFragment instance);
      }
  }
}
