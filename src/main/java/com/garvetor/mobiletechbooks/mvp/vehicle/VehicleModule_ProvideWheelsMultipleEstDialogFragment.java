/*
 * Makes WheelsMultipleEstDialogFragment injectable: a subcomponent dedicated to it is declared as
 * a child of the installing component, and its generated factory is added to the class-keyed map
 * that dagger-android searches when an instance of that class is injected.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.WheelsMultipleEstDialogFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideWheelsMultipleEstDialogFragment.WheelsMultipleEstDialogFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideWheelsMultipleEstDialogFragment {
  private VehicleModule_ProvideWheelsMultipleEstDialogFragment() {}

  /**
   * Only the exact class matches, so a subclass of this dialog fragment needs its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(WheelsMultipleEstDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WheelsMultipleEstDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WheelsMultipleEstDialogFragmentSubcomponent extends AndroidInjector<WheelsMultipleEstDialogFragment> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<WheelsMultipleEstDialogFragment> {
          @Override
          AndroidInjector<WheelsMultipleEstDialogFragment> create(@BindsInstance WheelsMultipleEstDialogFragment instance);
      }
  }
}
