/*
 * Registers PartSearchIntroDialog with the class-keyed injector map, so this dialog is injected
 * through its own subcomponent.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.PartSearchIntroDialog;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePartSearchIntroDialog.PartSearchIntroDialogSubcomponent.class)
public abstract class VehicleModule_ProvidePartSearchIntroDialog {
  /**
   * The constructor is private because this class is only a carrier for Dagger annotations.
   */
  private VehicleModule_ProvidePartSearchIntroDialog() {}

  /**
   * The entry is keyed by PartSearchIntroDialog.class, so a lookup with any other class, including
   * a subclass, will not find it.
   */
  @Binds
  @IntoMap
  @ClassKey(PartSearchIntroDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartSearchIntroDialogSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules of its own and relies on the parent graph and the bound
   * dialog.
   */
  @Subcomponent
  public interface PartSearchIntroDialogSubcomponent extends AndroidInjector<PartSearchIntroDialog> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PartSearchIntroDialog> {
          @Override
          AndroidInjector<PartSearchIntroDialog> create(@BindsInstance PartSearchIntroDialog instance);
      }
  }
}
