/*
 * Adds PartInfoFragment to the map of Android injector factories, so injecting that fragment goes
 * through the subcomponent declared below.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo.PartInfoFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here lets any component that installs this module inject its Factory.
 */
@Module(subcomponents = VehicleModule_ProvidePartInfoFragment.PartInfoFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePartInfoFragment {
  private VehicleModule_ProvidePartInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PartInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartInfoFragmentSubcomponent extends AndroidInjector<PartInfoFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartInfoFragment> {
          /**
           * The fragment handed in is the one whose fields get injected.
           */
          @Override
          AndroidInjector<PartInfoFragment> create(@BindsInstance PartInfoFragment instance);
      }
  }
}
