/*
 * Binds the tutorial fragment's subcomponent factory into the class-keyed injector map. An
 * injection request for a CaradasTutorialFragment instance resolves to this factory, which wraps
 * the instance in a new subcomponent that then fills its fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasTutorialFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideCaradasTutorialFragment.CaradasTutorialFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideCaradasTutorialFragment {
  private VehicleModule_ProvideCaradasTutorialFragment() {}

  /**
   * The Factory is widened to AndroidInjector.Factory<?> so it can share one map with factories
   * for unrelated classes. The lookup side casts it back for the class it matched.
   */
  @Binds
  @IntoMap
  @ClassKey(CaradasTutorialFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CaradasTutorialFragmentSubcomponent.Factory builder);

  /**
   * This is separate from the CaradasFragment injector, so the tutorial screen gets its own
   * subcomponent even though both share a package.
   */
  @Subcomponent
  public interface CaradasTutorialFragmentSubcomponent extends AndroidInjector<CaradasTutorialFragment> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<CaradasTutorialFragment> {
          @Override
          AndroidInjector<CaradasTutorialFragment> create(@BindsInstance CaradasTutorialFragment instance);
      }
  }
}
