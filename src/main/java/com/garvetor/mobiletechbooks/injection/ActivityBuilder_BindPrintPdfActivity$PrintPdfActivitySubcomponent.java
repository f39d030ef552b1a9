package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.common.printPdf.PrintPdfActivity;
import com.garvetor.mobiletechbooks.mvp.common.printPdf.PrintPdfModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * PrintPdfModule is shared with the tablet print subcomponent, so its bindings must not depend on
 * the PrintPdfActivity type.
 */
@Subcomponent(modules = PrintPdfModule.class)
public interface ActivityBuilder_BindPrintPdfActivity$PrintPdfActivitySubcomponent extends AndroidInjector<PrintPdfActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PrintPdfActivity> {
    @Override
    AndroidInjector<PrintPdfActivity> create(@BindsInstance PrintPdfActivity instance);
  }
}
