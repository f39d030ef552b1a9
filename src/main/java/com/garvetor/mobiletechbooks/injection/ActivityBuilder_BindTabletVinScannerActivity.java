/*
 * Registers TabletVinScannerActivity for injection. A class-keyed map entry points to a factory
 * whose create() binds the activity into a new subcomponent with no modules, and that subcomponent
 * then injects the activity.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.tablet.TabletVinScannerActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindTabletVinScannerActivity.TabletVinScannerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTabletVinScannerActivity {
  private ActivityBuilder_BindTabletVinScannerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TabletVinScannerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabletVinScannerActivitySubcomponent.Factory builder);

  /**
   * No modules, so injection depends only on the activity instance and bindings inherited from the
   * parent component.
   */
  @Subcomponent
  public interface TabletVinScannerActivitySubcomponent extends AndroidInjector<TabletVinScannerActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TabletVinScannerActivity> {
      @Override
      AndroidInjector<TabletVinScannerActivity> create(@BindsInstance TabletVinScannerActivity instance);
    }
  }
}
