/*
 * Makes TabletResourcePrintActivity injectable. Its class key in the injector map leads to a
 * subcomponent factory, and each activity gets a new subcomponent holding ResourcePrintModule's
 * bindings, the activity itself and access to the parent component.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.injection.ResourcePrintModule;
import com.garvetor.mobiletechbooks.tablet.TabletResourcePrintActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindTabletResourcePrintActivity.TabletResourcePrintActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTabletResourcePrintActivity {
  /**
   * Only abstract bindings live here, so the private constructor keeps the class from being
   * instantiated outside it.
   */
  private ActivityBuilder_BindTabletResourcePrintActivity() {}

  /**
   * Only this class key matches a TabletResourcePrintActivity instance at injection time, because
   * lookup is by exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(TabletResourcePrintActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabletResourcePrintActivitySubcomponent.Factory builder);

  /**
   * ResourcePrintModule is reused from the phone resource print screen. Only
   * TabletResourcePrintActivity is bound here, so the module cannot require the phone type.
   */
  @Subcomponent(modules = ResourcePrintModule.class)
  public interface TabletResourcePrintActivitySubcomponent extends AndroidInjector<TabletResourcePrintActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TabletResourcePrintActivity> {
      @Override
      AndroidInjector<TabletResourcePrintActivity> create(@BindsInstance TabletResourcePrintActivity instance);
    }
  }
}
