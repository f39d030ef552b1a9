/*
 * Wires InfoMiscFragment into dagger-android's injection map: the bound factory creates a
 * subcomponent per fragment instance, and that subcomponent performs the member injection when the
 * dispatching injector is asked to inject the fragment.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoMiscFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideInfoMiscFragment.InfoMiscFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideInfoMiscFragment {
  /**
   * Private because the module holds only an abstract binding, so Dagger never needs an instance
   * of it.
   */
  private VehicleModule_ProvideInfoMiscFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InfoMiscFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoMiscFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InfoMiscFragmentSubcomponent extends AndroidInjector<InfoMiscFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InfoMiscFragment> {
      @Override
      AndroidInjector<InfoMiscFragment> create(@BindsInstance InfoMiscFragment instance);
    }
  }
}
