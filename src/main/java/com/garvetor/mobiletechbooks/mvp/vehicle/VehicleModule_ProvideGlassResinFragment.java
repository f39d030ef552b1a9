/*
 * Makes GlassResinFragment injectable through the class-keyed factory map. Its factory's create
 * call binds the fragment into a new subcomponent, and that subcomponent's inject fills the
 * fragment's fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassResinFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideGlassResinFragment.GlassResinFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideGlassResinFragment {
  private VehicleModule_ProvideGlassResinFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GlassResinFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlassResinFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GlassResinFragmentSubcomponent extends AndroidInjector<GlassResinFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<GlassResinFragment> {
          /**
           * Every create call returns a separate subcomponent, so two GlassResinFragment instances
           * each get their own injector and their own bound instance.
           */
          @Override
          AndroidInjector<GlassResinFragment> create(@BindsInstance GlassResinFragment instance);
      }
  }
}
