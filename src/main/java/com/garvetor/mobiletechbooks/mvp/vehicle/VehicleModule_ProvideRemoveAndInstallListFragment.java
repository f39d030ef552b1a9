/*
 * Provides the injector factory for RemoveAndInstallListFragment: the subcomponent below is
 * registered as a child of the installing component, and its factory is added to the map that the
 * dispatching injector reads by class.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list.RemoveAndInstallListFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideRemoveAndInstallListFragment.RemoveAndInstallListFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideRemoveAndInstallListFragment {
  private VehicleModule_ProvideRemoveAndInstallListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RemoveAndInstallListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RemoveAndInstallListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RemoveAndInstallListFragmentSubcomponent extends AndroidInjector<RemoveAndInstallListFragment> {
    /**
     * Dagger generates this factory's implementation; create receives the fragment to inject and
     * returns an injector whose inject call fills that fragment's fields.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RemoveAndInstallListFragment> {
      @Override
      AndroidInjector<RemoveAndInstallListFragment> create(@BindsInstance RemoveAndInstallListFragment instance);
    }
  }
}
