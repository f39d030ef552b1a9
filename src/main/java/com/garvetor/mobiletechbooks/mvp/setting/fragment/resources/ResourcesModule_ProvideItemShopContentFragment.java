/*
 * Lets Dagger Android inject ItemShopContentFragment. The fragment class maps to the Factory of a
 * subcomponent declared in this module. The dispatching injector uses that Factory to create an
 * injector whenever the fragment requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.ItemShopContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ResourcesModule_ProvideItemShopContentFragment.ItemShopContentFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideItemShopContentFragment {
  private ResourcesModule_ProvideItemShopContentFragment() {}

  /**
   * The ClassKey must match the concrete fragment class being injected, because the lookup is by
   * that class.
   */
  @Binds
  @IntoMap
  @ClassKey(ItemShopContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ItemShopContentFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent whose Factory builds the injector for ItemShopContentFragment.
   */
  @dagger.Subcomponent
  public interface ItemShopContentFragmentSubcomponent
   extends AndroidInjector<ItemShopContentFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ItemShopContentFragment> {

    }
  }
}
