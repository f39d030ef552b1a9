/*
 * Wires PartPanelListFragment into the multibound injector map: the fragment's class keys a
 * factory, and that factory creates a subcomponent holding the fragment and performs its
 * injection.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.listpanel.PartPanelListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent lets the installing component create it through the Factory below.
 */
@Module(subcomponents = VehicleModule_ProvidePartPanelListFragment.PartPanelListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePartPanelListFragment {
  private VehicleModule_ProvidePartPanelListFragment() {}

  /**
   * The map gets PartPanelListFragment.class as a key, so a lookup with the fragment's runtime
   * class finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(PartPanelListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartPanelListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartPanelListFragmentSubcomponent extends AndroidInjector<PartPanelListFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartPanelListFragment> {
          /**
           * The fragment given to create is bound in the subcomponent and is also the object whose
           * members are injected.
           */
          @Override
          AndroidInjector<PartPanelListFragment> create(@BindsInstance PartPanelListFragment instance);
      }
  }
}
