/*
 * Adds InteriorPaintCodeFragment to the class-keyed injector map and declares its subcomponent
 * under the installing component, so each inject call resolves to a fresh subcomponent built
 * around that fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorPaintCodeFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProInteriorPaintCodeFragment.InteriorPaintCodeFragmentSubcomponent.class)
public abstract class VehicleModule_ProInteriorPaintCodeFragment {
  /**
   * Holds only abstract bindings, so no instance is needed.
   */
  private VehicleModule_ProInteriorPaintCodeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InteriorPaintCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InteriorPaintCodeFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, every dependency the fragment asks for must be bound in the parent
   * component.
   */
  @Subcomponent
  public interface InteriorPaintCodeFragmentSubcomponent extends AndroidInjector<InteriorPaintCodeFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<InteriorPaintCodeFragment> {
          /**
           * Called on each injection with the fragment being injected.
           */
          @Override
          AndroidInjector<InteriorPaintCodeFragment> create(@BindsInstance InteriorPaintCodeFragment instance);
      }
  }
}
