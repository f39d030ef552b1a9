/*
 * Makes PreviewDocumentDialog injectable through the class-keyed injector map; its subcomponent
 * receives the dialog instance and injects its members.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview.PreviewDocumentDialog;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePreviewDocumentDialog.PreviewDocumentDialogSubcomponent.class)
public abstract class VehicleModule_ProvidePreviewDocumentDialog {
  /**
   * The private constructor prevents instantiation, since Dagger uses only this class's
   * annotations.
   */
  private VehicleModule_ProvidePreviewDocumentDialog() {}

  /**
   * A lookup with the dialog's runtime class returns this factory, and registering
   * PreviewDocumentDialog.class a second time would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PreviewDocumentDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreviewDocumentDialogSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules, so it relies on the parent graph and the bound dialog.
   */
  @Subcomponent
  public interface PreviewDocumentDialogSubcomponent extends AndroidInjector<PreviewDocumentDialog> {
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<PreviewDocumentDialog> {
          @Override
          AndroidInjector<PreviewDocumentDialog> create(@BindsInstance PreviewDocumentDialog instance);
      }
  }
}
