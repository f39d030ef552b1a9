package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import dagger.Binds;
import dagger.Module;

/**
 * Maps the presenter contract to PrintPdfPresenter for injection.
 */
@Module
public abstract class PrintPdfModule {
    @Binds
    abstract PrintPdfContract$Presenter providePhoneEstimatePrintPresenter(PrintPdfPresenter presenter);
}
