/*
 * Dagger module that binds PrintPdfPresenter as the contract's Presenter. It also contributes
 * Android injectors for the estimate dialog and for the picker dialog that the activity opens to
 * choose a language.
 */
package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PrintPdfModule {
    /**
     * Anything that requests PrintPdfContract.Presenter receives the concrete PrintPdfPresenter.
     */
    @Binds
    abstract PrintPdfContract.Presenter providePhoneEstimatePrintPresenter(PrintPdfPresenter presenter);

    @ContributesAndroidInjector
    abstract EstimateDialog provideEstimateDialog();

    @ContributesAndroidInjector
    abstract PickerDialogFragment providePickerDialogFragment();
}
