/*
 * Supplies the injector factory for PartOrdersFragment by adding it to the class-keyed map, which
 * injection code reads by class.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders.PartOrdersFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePartOrdersFragment.PartOrdersFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePartOrdersFragment {
  private VehicleModule_ProvidePartOrdersFragment() {}

  /**
   * The lookup uses the fragment's exact class, and declaring a second entry with
   * PartOrdersFragment.class would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PartOrdersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartOrdersFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so anything it injects must come from the parent graph or
   * the bound fragment.
   */
  @Subcomponent
  public interface PartOrdersFragmentSubcomponent extends AndroidInjector<PartOrdersFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartOrdersFragment> {
          @Override
          AndroidInjector<PartOrdersFragment> create(@BindsInstance PartOrdersFragment instance);
      }
  }
}
