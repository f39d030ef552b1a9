package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintModule;
import com.garvetor.mobiletechbooks.tablet.TabletReportPrintActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * ReportPrintModule is reused from the phone report screen. Only TabletReportPrintActivity is
 * bound here, not ReportPrintActivity.
 */
@Subcomponent(modules = ReportPrintModule.class)
public interface ActivityBuilder_BindTabletReportPrintActivity$TabletReportPrintActivitySubcomponent extends AndroidInjector<TabletReportPrintActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<TabletReportPrintActivity> {
    @Override
    AndroidInjector<TabletReportPrintActivity> create(@BindsInstance TabletReportPrintActivity instance);
  }
}
