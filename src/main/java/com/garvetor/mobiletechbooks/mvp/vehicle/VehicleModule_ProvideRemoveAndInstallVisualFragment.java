/*
 * Ties RemoveAndInstallVisualFragment into dagger-android: a subcomponent type is declared for it
 * and its factory is bound into the multibound injector map under the fragment's class key, so an
 * inject request for that class finds it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.visual.RemoveAndInstallVisualFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideRemoveAndInstallVisualFragment.RemoveAndInstallVisualFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideRemoveAndInstallVisualFragment {
  private VehicleModule_ProvideRemoveAndInstallVisualFragment() {}

  /**
   * A subclass of RemoveAndInstallVisualFragment is not covered, since the lookup uses the
   * injected instance's exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(RemoveAndInstallVisualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RemoveAndInstallVisualFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RemoveAndInstallVisualFragmentSubcomponent extends AndroidInjector<RemoveAndInstallVisualFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RemoveAndInstallVisualFragment> {
      @Override
      AndroidInjector<RemoveAndInstallVisualFragment> create(@BindsInstance RemoveAndInstallVisualFragment instance);
    }
  }
}
