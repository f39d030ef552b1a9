/*
 * Registers a module-less subcomponent factory that dagger.android uses to inject
 * TabletTutorialActivity, found by its class key.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.tablet.TabletTutorialActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Adding this module to a component makes the subcomponent its child.
 */
@Module(subcomponents = ActivityBuilder_BindPhoneTabletTutorialActivity.TabletTutorialActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPhoneTabletTutorialActivity {
  private ActivityBuilder_BindPhoneTabletTutorialActivity() {}

  /**
   * The entry's key is TabletTutorialActivity.class, and its value is the factory bound below.
   */
  @Binds
  @IntoMap
  @ClassKey(TabletTutorialActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabletTutorialActivitySubcomponent.Factory builder);

  /**
   * No modules, so the tablet tutorial activity gets only its own instance and bindings from the
   * parent component.
   */
  @Subcomponent
  public interface TabletTutorialActivitySubcomponent extends AndroidInjector<TabletTutorialActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TabletTutorialActivity> {
      @Override
      AndroidInjector<TabletTutorialActivity> create(@BindsInstance TabletTutorialActivity instance);
    }
  }
}
