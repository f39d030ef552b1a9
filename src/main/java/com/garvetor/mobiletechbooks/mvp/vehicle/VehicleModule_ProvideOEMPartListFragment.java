/*
 * Lets dagger-android inject OEMPartListFragment: its subcomponent factory enters the map of
 * injector factories keyed by class, and the dispatching injector uses that factory to build a
 * subcomponent per fragment instance.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideOEMPartListFragment.OEMPartListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideOEMPartListFragment {
  private VehicleModule_ProvideOEMPartListFragment() {}

  /**
   * Only an exact class match finds this entry; a subclass of the fragment would need a binding of
   * its own.
   */
  @Binds
  @IntoMap
  @ClassKey(OEMPartListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OEMPartListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OEMPartListFragmentSubcomponent extends AndroidInjector<OEMPartListFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<OEMPartListFragment> {
          @Override
          AndroidInjector<OEMPartListFragment> create(@BindsInstance OEMPartListFragment instance);
      }
  }
}
