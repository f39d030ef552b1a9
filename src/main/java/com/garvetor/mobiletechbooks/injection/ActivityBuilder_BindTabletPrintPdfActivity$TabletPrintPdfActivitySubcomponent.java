package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.common.printPdf.PrintPdfModule;
import com.garvetor.mobiletechbooks.tablet.TabletPrintPdfActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * PrintPdfModule is reused from the phone print screen. Only TabletPrintPdfActivity is bound here,
 * not PrintPdfActivity.
 */
@Subcomponent(modules = PrintPdfModule.class)
public interface ActivityBuilder_BindTabletPrintPdfActivity$TabletPrintPdfActivitySubcomponent extends AndroidInjector<TabletPrintPdfActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<TabletPrintPdfActivity> {
    @Override
    AndroidInjector<TabletPrintPdfActivity> create(@BindsInstance TabletPrintPdfActivity instance);
  }
}
