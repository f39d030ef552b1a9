/*
 * Lets Dagger Android inject DialogFragmentContentGlass. The module declares a subcomponent for
 * the fragment and binds that subcomponent's Factory into the class-keyed map of injector
 * factories. When the fragment asks to be injected, the dispatching injector picks that Factory
 * from the map.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.dialog.DialogFragmentContentGlass;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ResourcesModule_ProvideDialogFragmentContentGlass.DialogFragmentContentGlassSubcomponent.class)
public abstract class ResourcesModule_ProvideDialogFragmentContentGlass {
  private ResourcesModule_ProvideDialogFragmentContentGlass() {}

  /**
   * Another entry with the same ClassKey in one component would fail Dagger's duplicate-key check.
   */
  @Binds
  @IntoMap
  @ClassKey(DialogFragmentContentGlass.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogFragmentContentGlassSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent whose Factory builds the injector for DialogFragmentContentGlass.
   */
  @dagger.Subcomponent
  public interface DialogFragmentContentGlassSubcomponent
   extends AndroidInjector<DialogFragmentContentGlass> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DialogFragmentContentGlass> {

    }
  }
}
