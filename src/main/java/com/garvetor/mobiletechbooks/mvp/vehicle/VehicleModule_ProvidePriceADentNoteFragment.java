/*
 * Lets dagger-android inject PriceADentNoteFragment: the component that installs this module gains
 * a child subcomponent, and the factory of that child is placed in the class-keyed injector map.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentNoteFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePriceADentNoteFragment.PriceADentNoteFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePriceADentNoteFragment {
  private VehicleModule_ProvidePriceADentNoteFragment() {}

  /**
   * The parameter is the subcomponent factory Dagger generates; it is exposed under the wider
   * AndroidInjector.Factory type so every map entry shares one value type.
   */
  @Binds
  @IntoMap
  @ClassKey(PriceADentNoteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceADentNoteFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PriceADentNoteFragmentSubcomponent extends AndroidInjector<PriceADentNoteFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PriceADentNoteFragment> {
      @Override
      AndroidInjector<PriceADentNoteFragment> create(@BindsInstance PriceADentNoteFragment instance);
    }
  }
}
