/*
 * Registers ShopFragment's injector. The module binds the Factory of a subcomponent declared for
 * the fragment into Dagger Android's class-keyed map. The dispatching injector consults that map
 * when the fragment requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.ShopFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent must be listed here, or its Factory has no binding.
 */
@Module(subcomponents = ResourcesModule_ProvideShopFragment.ShopFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideShopFragment {
  private ResourcesModule_ProvideShopFragment() {}

  /**
   * The ClassKey has to be the concrete fragment class, because lookup uses the runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(ShopFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent that injects ShopFragment through its Factory.
   */
  @dagger.Subcomponent
  public interface ShopFragmentSubcomponent
   extends AndroidInjector<ShopFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopFragment> {

    }
  }
}
