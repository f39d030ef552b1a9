/*
 * Maps ShopContentFragment to its subcomponent's Factory in Dagger Android's class-keyed map of
 * injector factories. The dispatching injector reads that entry whenever the fragment asks to be
 * injected.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.ShopContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here attaches it to the installing component and gives its Factory a
 * binding.
 */
@Module(subcomponents = ResourcesModule_ProvideShopContentFragment.ShopContentFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideShopContentFragment {
  private ResourcesModule_ProvideShopContentFragment() {}

  /**
   * Another binding with this key in the same component would be a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(ShopContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopContentFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent that injects ShopContentFragment through its Factory.
   */
  @dagger.Subcomponent
  public interface ShopContentFragmentSubcomponent
   extends AndroidInjector<ShopContentFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopContentFragment> {

    }
  }
}
