/*
 * Lets dagger-android inject InfoInsuranceFragment: the module puts its subcomponent factory into
 * the class-keyed injector map, and the dispatching injector finds that factory by the fragment's
 * class, builds the subcomponent around the instance and injects it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.InfoInsuranceFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideInfoInsuranceFragment.InfoInsuranceFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideInfoInsuranceFragment {
  private VehicleModule_ProvideInfoInsuranceFragment() {}

  /**
   * The key is the exact class, so a subclass of the fragment finds no entry here and needs its
   * own binding.
   */
  @Binds
  @IntoMap
  @ClassKey(InfoInsuranceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoInsuranceFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InfoInsuranceFragmentSubcomponent extends AndroidInjector<InfoInsuranceFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InfoInsuranceFragment> {
      @Override
      AndroidInjector<InfoInsuranceFragment> create(@BindsInstance InfoInsuranceFragment instance);
    }
  }
}
