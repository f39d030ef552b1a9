/*
 * Lets dagger.android inject NoPackageDialog. The map entry keyed by its class points to a
 * subcomponent factory, and that subcomponent binds the dialog and injects it from the parent
 * graph.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.NoPackageDialog;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_NoPackageDialog.NoPackageDialogSubcomponent.class)
public abstract class VehicleModule_NoPackageDialog {
  /**
   * Holds only abstract bindings, so no instance is ever created.
   */
  private VehicleModule_NoPackageDialog() {}

  /**
   * Lookup matches the dialog's exact runtime class, so a subclass would have no entry.
   */
  @Binds
  @IntoMap
  @ClassKey(NoPackageDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NoPackageDialogSubcomponent.Factory builder);

  /**
   * A new subcomponent is built per NoPackageDialog instance, so bindings scoped here never outlive
   * that dialog.
   */
  @Subcomponent
  public interface NoPackageDialogSubcomponent extends AndroidInjector<NoPackageDialog> {

      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<NoPackageDialog> {
          @Override
          AndroidInjector<NoPackageDialog> create(@BindsInstance NoPackageDialog instance);
      }
  }
}
