/*
 * Makes ReportPrintActivity injectable through dagger-android. The @Binds method places this
 * subcomponent's factory in the class-keyed injector map, and each injection builds a new
 * subcomponent from ReportPrintModule and the given activity.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintActivity;
import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindReportPrintActivity.ReportPrintActivitySubcomponent.class)
public abstract class ActivityBuilder_BindReportPrintActivity {
  /**
   * The module holds only abstract bindings, so the private constructor keeps it from being
   * instantiated outside the class.
   */
  private ActivityBuilder_BindReportPrintActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ReportPrintActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReportPrintActivitySubcomponent.Factory builder);

  /**
   * ReportPrintModule is shared with the tablet report print subcomponent, so its bindings must not
   * require ReportPrintActivity specifically.
   */
  @Subcomponent(modules = ReportPrintModule.class)
  public interface ReportPrintActivitySubcomponent extends AndroidInjector<ReportPrintActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ReportPrintActivity> {
      @Override
      AndroidInjector<ReportPrintActivity> create(@BindsInstance ReportPrintActivity instance);
    }
  }
}
