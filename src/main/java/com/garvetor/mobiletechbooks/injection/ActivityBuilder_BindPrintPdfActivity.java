/*
 * Registers how PrintPdfActivity is injected. Its subcomponent factory goes into the
 * dagger-android injector map under the activity's class. An injection request looks that factory
 * up, calls create() with the activity, and then injects the activity's members from the resulting
 * graph of PrintPdfModule, the activity and parent bindings.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.common.printPdf.PrintPdfActivity;
import com.garvetor.mobiletechbooks.mvp.common.printPdf.PrintPdfModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPrintPdfActivity.PrintPdfActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPrintPdfActivity {
  private ActivityBuilder_BindPrintPdfActivity() {}

  /**
   * The key is the exact activity class, so only a PrintPdfActivity instance matches; a subclass
   * needs an entry of its own.
   */
  @Binds
  @IntoMap
  @ClassKey(PrintPdfActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrintPdfActivitySubcomponent.Factory builder);

  /**
   * PrintPdfModule is shared with the tablet print subcomponent, so its bindings must not depend on
   * the PrintPdfActivity type.
   */
  @Subcomponent(modules = PrintPdfModule.class)
  public interface PrintPdfActivitySubcomponent extends AndroidInjector<PrintPdfActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PrintPdfActivity> {
      @Override
      AndroidInjector<PrintPdfActivity> create(@BindsInstance PrintPdfActivity instance);
    }
  }
}
