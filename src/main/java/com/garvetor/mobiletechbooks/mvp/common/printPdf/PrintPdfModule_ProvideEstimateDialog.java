/*
 * Registers an injector for EstimateDialog. The subcomponent factory is bound into a map keyed by
 * EstimateDialog's class, so an AndroidInjector lookup for that class builds a subcomponent that
 * holds the dialog instance and injects its members.
 */
package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PrintPdfModule_ProvideEstimateDialog.EstimateDialogSubcomponent.class)
public abstract class PrintPdfModule_ProvideEstimateDialog {
  /**
   * This class is never instantiated; it only declares bindings.
   */
  private PrintPdfModule_ProvideEstimateDialog() {}

  /**
   * Publishes the subcomponent's factory as the map entry for EstimateDialog.
   */
  @Binds
  @IntoMap
  @ClassKey(EstimateDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EstimateDialogSubcomponent.Factory builder);

  /**
   * Subcomponent that injects EstimateDialog's members through AndroidInjector.
   */
  @Subcomponent
  public interface EstimateDialogSubcomponent extends AndroidInjector<EstimateDialog> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EstimateDialog> {
      @Override
      AndroidInjector<EstimateDialog> create(@BindsInstance EstimateDialog instance);
    }
  }
}
