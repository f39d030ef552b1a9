/*
 * Registers VINInputDialog with dagger-android: its subcomponent factory is added to the
 * class-keyed injector map, and injecting a dialog instance builds that subcomponent with the
 * dialog bound.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideVINInputDialog.VINInputDialogSubcomponent.class)
public abstract class VehicleModule_ProvideVINInputDialog {
  private VehicleModule_ProvideVINInputDialog() {}

  /**
   * The key must match the injected dialog's exact runtime class; subclasses are not found.
   */
  @Binds
  @IntoMap
  @ClassKey(VINInputDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VINInputDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface VINInputDialogSubcomponent extends AndroidInjector<VINInputDialog> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VINInputDialog> {
      @Override
      AndroidInjector<VINInputDialog> create(@BindsInstance VINInputDialog instance);
    }
  }
}
