/*
 * Registers TabletLoginActivity for injection. The factory stored under its class builds, per
 * activity, a subcomponent that combines LoginModule, the TabletLoginActivity instance and
 * parent-component bindings, then injects the activity's members from it.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.login.LoginModule;
import com.garvetor.mobiletechbooks.tablet.TabletLoginActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindTabletLoginActivity.TabletLoginActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTabletLoginActivity {
  private ActivityBuilder_BindTabletLoginActivity() {}

  /**
   * A missing or mis-keyed entry is not caught when compiling; injecting TabletLoginActivity would
   * then fail with no factory found.
   */
  @Binds
  @IntoMap
  @ClassKey(TabletLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabletLoginActivitySubcomponent.Factory builder);

  /**
   * Shares LoginModule with the phone login subcomponent, so the module cannot depend on
   * LoginActivity being bound here.
   */
  @Subcomponent(modules = LoginModule.class)
  public interface TabletLoginActivitySubcomponent extends AndroidInjector<TabletLoginActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TabletLoginActivity> {
      /**
       * The instance bound here is the only TabletLoginActivity available to LoginModule's
       * providers.
       */
      @Override
      AndroidInjector<TabletLoginActivity> create(@BindsInstance TabletLoginActivity instance);
    }
  }
}
