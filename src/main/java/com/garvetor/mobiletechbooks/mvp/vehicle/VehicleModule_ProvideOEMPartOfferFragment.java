/*
 * Binds OEMPartOfferFragment's injector factory into dagger-android's class-keyed map. Injecting
 * the fragment looks up this factory, creates a subcomponent with the fragment as a bound instance
 * and injects its members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartOfferFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideOEMPartOfferFragment.OEMPartOfferFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideOEMPartOfferFragment {
  /**
   * The private constructor stops instantiation; the module carries only an abstract binding,
   * which Dagger reads without an instance.
   */
  private VehicleModule_ProvideOEMPartOfferFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OEMPartOfferFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OEMPartOfferFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OEMPartOfferFragmentSubcomponent extends AndroidInjector<OEMPartOfferFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<OEMPartOfferFragment> {
          @Override
          AndroidInjector<OEMPartOfferFragment> create(@BindsInstance OEMPartOfferFragment instance);
      }
  }
}
