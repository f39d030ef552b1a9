/*
 * Adds CustomDocumentDialog to the class-keyed injector map through a dedicated subcomponent. At
 * injection time the dialog's class selects this factory, create captures the dialog, and the
 * returned injector populates its fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CustomDocumentDialog;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideCustomDocumentDialog.CustomDocumentDialogSubcomponent.class)
public abstract class VehicleModule_ProvideCustomDocumentDialog {
  private VehicleModule_ProvideCustomDocumentDialog() {}

  @Binds
  @IntoMap
  @ClassKey(CustomDocumentDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomDocumentDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface CustomDocumentDialogSubcomponent extends AndroidInjector<CustomDocumentDialog> {

      /**
       * Each create call yields a new subcomponent tied to the one dialog passed in. The
       * dispatching side then calls inject on it with that same dialog.
       */
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<CustomDocumentDialog> {
          @Override
          AndroidInjector<CustomDocumentDialog> create(@BindsInstance CustomDocumentDialog instance);
      }
  }
}
