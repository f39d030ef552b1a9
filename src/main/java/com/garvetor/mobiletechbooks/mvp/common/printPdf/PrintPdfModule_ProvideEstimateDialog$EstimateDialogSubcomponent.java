package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects EstimateDialog's members through AndroidInjector.
 */
@Subcomponent
public interface PrintPdfModule_ProvideEstimateDialog$EstimateDialogSubcomponent extends AndroidInjector<EstimateDialog> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EstimateDialog> {}
}
