/*
 * Registers SplashActivity with dagger-android. The class-keyed map entry leads to a subcomponent
 * factory whose create() takes the activity, and the resulting graph of SplashActivityModule, the
 * activity and parent bindings fills the activity's @Inject members.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.SplashActivity;
import com.garvetor.mobiletechbooks.mvp.SplashActivityModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSplashActivity {
  private ActivityBuilder_BindSplashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  /**
   * The activity passed to create() is bound here, so SplashActivityModule can take it as a
   * dependency.
   */
  @Subcomponent(modules = SplashActivityModule.class)
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SplashActivity> {
      @Override
      AndroidInjector<SplashActivity> create(@BindsInstance SplashActivity instance);
    }
  }
}
