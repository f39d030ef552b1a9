/*
 * Lets dagger.android inject CaradasDocumentFragment. A map entry keyed by that class holds the
 * subcomponent factory, and each injection creates a subcomponent bound to the fragment that fills
 * its members from the parent component.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CaradasDocumentFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideCaradasDocumentFragment.CaradasDocumentFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideCaradasDocumentFragment {
  /**
   * Never instantiated, because it declares only abstract bindings.
   */
  private VehicleModule_ProvideCaradasDocumentFragment() {}

  /**
   * Lookup uses the exact runtime class, so a subclass would have no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CaradasDocumentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CaradasDocumentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CaradasDocumentFragmentSubcomponent extends AndroidInjector<CaradasDocumentFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<CaradasDocumentFragment> {
          @Override
          AndroidInjector<CaradasDocumentFragment> create(@BindsInstance CaradasDocumentFragment instance);
      }
  }
}
