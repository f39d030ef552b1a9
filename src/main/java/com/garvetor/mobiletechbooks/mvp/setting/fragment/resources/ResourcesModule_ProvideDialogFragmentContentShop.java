/*
 * Registers the injector for DialogFragmentContentShop. The module attaches a subcomponent to the
 * installing component and maps the fragment class to that subcomponent's Factory. Dagger Android
 * reads this map when injecting the fragment, so without the entry injection of this class fails.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentShop;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent must be declared here, or its Factory has no binding.
 */
@Module(subcomponents = ResourcesModule_ProvideDialogFragmentContentShop.DialogFragmentContentShopSubcomponent.class)
public abstract class ResourcesModule_ProvideDialogFragmentContentShop {
  /**
   * Holds bindings only and is never instantiated.
   */
  private ResourcesModule_ProvideDialogFragmentContentShop() {}

  @Binds
  @IntoMap
  @ClassKey(DialogFragmentContentShop.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogFragmentContentShopSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent whose Factory builds the injector for DialogFragmentContentShop.
   */
  @dagger.Subcomponent
  public interface DialogFragmentContentShopSubcomponent
   extends AndroidInjector<DialogFragmentContentShop> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DialogFragmentContentShop> {

    }
  }
}
