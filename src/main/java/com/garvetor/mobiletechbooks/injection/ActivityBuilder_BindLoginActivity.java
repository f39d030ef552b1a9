/*
 * Adds LoginActivity to the class-keyed injector-factory map, backed by a subcomponent that
 * installs LoginModule and binds the activity instance.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.login.LoginActivity;
import com.garvetor.mobiletechbooks.mvp.login.LoginModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Any component that installs this module gains the login subcomponent as a child.
 */
@Module(subcomponents = ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLoginActivity {
  private ActivityBuilder_BindLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  /**
   * LoginModule is shared with the tablet login subcomponent. A binding added there must resolve for
   * both login activities.
   */
  @Subcomponent(modules = LoginModule.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginActivity> {
      /**
       * Each create call yields one subcomponent for the given activity.
       */
      @Override
      AndroidInjector<LoginActivity> create(@BindsInstance LoginActivity instance);
    }
  }
}
