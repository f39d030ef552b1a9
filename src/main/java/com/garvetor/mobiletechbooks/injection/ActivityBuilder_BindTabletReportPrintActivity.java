/*
 * Registers TabletReportPrintActivity for dagger-android injection. The @Binds method files this
 * subcomponent's factory under the activity class, and each injection creates a subcomponent from
 * ReportPrintModule with the tablet activity bound, then injects the activity from it.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintModule;
import com.garvetor.mobiletechbooks.tablet.TabletReportPrintActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here makes Dagger generate it as a child of whichever component
 * installs this module, so ReportPrintModule may use that parent's bindings.
 */
@Module(subcomponents = ActivityBuilder_BindTabletReportPrintActivity.TabletReportPrintActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTabletReportPrintActivity {
  private ActivityBuilder_BindTabletReportPrintActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TabletReportPrintActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabletReportPrintActivitySubcomponent.Factory builder);

  /**
   * ReportPrintModule is reused from the phone report screen. Only TabletReportPrintActivity is
   * bound here, not ReportPrintActivity.
   */
  @Subcomponent(modules = ReportPrintModule.class)
  public interface TabletReportPrintActivitySubcomponent extends AndroidInjector<TabletReportPrintActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TabletReportPrintActivity> {
      @Override
      AndroidInjector<TabletReportPrintActivity> create(@BindsInstance TabletReportPrintActivity instance);
    }
  }
}
