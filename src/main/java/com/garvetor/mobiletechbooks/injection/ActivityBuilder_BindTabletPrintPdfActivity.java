/*
 * Gives TabletPrintPdfActivity its own injection route. A map entry under its class points to a
 * subcomponent factory, and each create() produces a graph of PrintPdfModule, the tablet activity
 * and parent bindings, which is used to inject that activity.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.common.printPdf.PrintPdfModule;
import com.garvetor.mobiletechbooks.tablet.TabletPrintPdfActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindTabletPrintPdfActivity.TabletPrintPdfActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTabletPrintPdfActivity {
  private ActivityBuilder_BindTabletPrintPdfActivity() {}

  /**
   * A separate entry is needed because the injector map is searched by the instance's exact class,
   * not by any parent class it extends.
   */
  @Binds
  @IntoMap
  @ClassKey(TabletPrintPdfActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabletPrintPdfActivitySubcomponent.Factory builder);

  /**
   * PrintPdfModule is reused from the phone print screen. Only TabletPrintPdfActivity is bound here,
   * not PrintPdfActivity.
   */
  @Subcomponent(modules = PrintPdfModule.class)
  public interface TabletPrintPdfActivitySubcomponent extends AndroidInjector<TabletPrintPdfActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TabletPrintPdfActivity> {
      @Override
      AndroidInjector<TabletPrintPdfActivity> create(@BindsInstance TabletPrintPdfActivity instance);
    }
  }
}
