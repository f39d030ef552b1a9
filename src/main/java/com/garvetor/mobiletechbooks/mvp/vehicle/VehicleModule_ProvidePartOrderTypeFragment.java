/*
 * Makes PartOrderTypeFragment injectable through the class-keyed injector map: the entry's factory
 * creates a subcomponent tied to the fragment instance, and that subcomponent injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders.PartOrderTypeFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePartOrderTypeFragment.PartOrderTypeFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePartOrderTypeFragment {
  private VehicleModule_ProvidePartOrderTypeFragment() {}

  /**
   * This contributes one entry to the multibound map, with PartOrderTypeFragment.class as the key
   * and this factory as the value.
   */
  @Binds
  @IntoMap
  @ClassKey(PartOrderTypeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartOrderTypeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartOrderTypeFragmentSubcomponent extends AndroidInjector<PartOrderTypeFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartOrderTypeFragment> {
          /**
           * The instance passed in is bound inside the subcomponent and is also the target of
           * injection.
           */
          @Override
          AndroidInjector<PartOrderTypeFragment> create(@BindsInstance PartOrderTypeFragment instance);
      }
  }
}
