/*
 * Wires DialogFragmentContentsShop into Dagger Android. The @Binds method keys the fragment's
 * subcomponent Factory by class in the injector-factory map. The dispatching injector uses that
 * map to build a fresh injector for each fragment instance it is asked to inject.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentsShop;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here attaches it to the component that installs this module.
 */
@Module(subcomponents = ResourcesModule_ProvideDialogFragmentContentsShop.DialogFragmentContentsShopSubcomponent.class)
public abstract class ResourcesModule_ProvideDialogFragmentContentsShop {
  private ResourcesModule_ProvideDialogFragmentContentsShop() {}

  /**
   * The key must be the fragment class itself, because lookup uses the runtime class of the object
   * being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(DialogFragmentContentsShop.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogFragmentContentsShopSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent whose Factory builds the injector for DialogFragmentContentsShop.
   */
  @dagger.Subcomponent
  public interface DialogFragmentContentsShopSubcomponent
   extends AndroidInjector<DialogFragmentContentsShop> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DialogFragmentContentsShop> {

    }
  }
}
