/*
 * Wires ResourcePrintActivity into dagger-android injection. A class-keyed map entry points to a
 * subcomponent factory, and every create() call yields a fresh subcomponent holding
 * ResourcePrintModule's bindings plus the activity instance.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.ResourcePrintActivity;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.injection.ResourcePrintModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindResourcePrintActivity.ResourcePrintActivitySubcomponent.class)
public abstract class ActivityBuilder_BindResourcePrintActivity {
  private ActivityBuilder_BindResourcePrintActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ResourcePrintActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResourcePrintActivitySubcomponent.Factory builder);

  /**
   * ResourcePrintModule is also installed for the tablet resource print screen. Edits to it apply to
   * both, and it cannot require ResourcePrintActivity.
   */
  @Subcomponent(modules = ResourcePrintModule.class)
  public interface ResourcePrintActivitySubcomponent extends AndroidInjector<ResourcePrintActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ResourcePrintActivity> {
      /**
       * Called once per injected activity, so two open instances of this screen get separate
       * subcomponents.
       */
      @Override
      AndroidInjector<ResourcePrintActivity> create(@BindsInstance ResourcePrintActivity instance);
    }
  }
}
