/*
 * Lets TabletWebViewActivity be injected. The factory stored under its class creates a
 * subcomponent per activity that holds nothing but the bound activity and what the parent
 * component exposes.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.tablet.TabletWebViewActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindTabletWebViewActivity.TabletWebViewActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTabletWebViewActivity {
  private ActivityBuilder_BindTabletWebViewActivity() {}

  /**
   * A second map entry with the same class key would be a duplicate key, which Dagger reports as a
   * build error.
   */
  @Binds
  @IntoMap
  @ClassKey(TabletWebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabletWebViewActivitySubcomponent.Factory builder);

  /**
   * No modules, so injection depends only on the activity instance and bindings inherited from the
   * parent component.
   */
  @Subcomponent
  public interface TabletWebViewActivitySubcomponent extends AndroidInjector<TabletWebViewActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TabletWebViewActivity> {
      @Override
      AndroidInjector<TabletWebViewActivity> create(@BindsInstance TabletWebViewActivity instance);
    }
  }
}
