/*
 * Registers GlasWeldDialogFragment's subcomponent factory in the class-keyed injector map. When
 * this dialog class is injected, the factory builds a subcomponent around the instance, and that
 * subcomponent fills its fields from the parent graph.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlasWeldDialogFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This attribute makes the subcomponent a child of whichever component installs the module, which
 * is what lets the Factory be bound below.
 */
@Module(subcomponents = VehicleModule_ProvideGlasWeldDialogFragment.GlasWeldDialogFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideGlasWeldDialogFragment {
  private VehicleModule_ProvideGlasWeldDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GlasWeldDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GlasWeldDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GlasWeldDialogFragmentSubcomponent extends AndroidInjector<GlasWeldDialogFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<GlasWeldDialogFragment> {
          @Override
          AndroidInjector<GlasWeldDialogFragment> create(@BindsInstance GlasWeldDialogFragment instance);
      }
  }
}
