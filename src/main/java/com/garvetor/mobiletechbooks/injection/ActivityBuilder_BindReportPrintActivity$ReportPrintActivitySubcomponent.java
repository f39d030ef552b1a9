package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintActivity;
import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * ReportPrintModule is shared with the tablet report print subcomponent, so its bindings must not
 * require ReportPrintActivity specifically.
 */
@Subcomponent(modules = ReportPrintModule.class)
public interface ActivityBuilder_BindReportPrintActivity$ReportPrintActivitySubcomponent extends AndroidInjector<ReportPrintActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ReportPrintActivity> {
    @Override
    AndroidInjector<ReportPrintActivity> create(@BindsInstance ReportPrintActivity instance);
  }
}
