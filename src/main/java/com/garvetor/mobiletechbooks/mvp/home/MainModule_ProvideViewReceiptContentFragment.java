/*
 * Wires ViewReceiptContentFragment into dagger.android: the module adds the nested subcomponent
 * beneath its installing component, and the binding files that subcomponent's factory in the map
 * the dispatching injector searches by the fragment's runtime class.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.ViewReceiptContentFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideViewReceiptContentFragment.ViewReceiptContentFragmentSubcomponent.class)
public abstract class MainModule_ProvideViewReceiptContentFragment {
  private MainModule_ProvideViewReceiptContentFragment() {}

  /**
   * Dagger fills this entry with the factory it builds for the subcomponent; a duplicate key from
   * another module fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ViewReceiptContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ViewReceiptContentFragmentSubcomponent.Factory builder);

  /**
   * Injector for ViewReceiptContentFragment; its factory binds the fragment instance itself so it
   * can be injected into the graph.
   */
  @Subcomponent
  public interface ViewReceiptContentFragmentSubcomponent extends AndroidInjector<ViewReceiptContentFragment> {
      /**
       * Each create call yields a new subcomponent.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<ViewReceiptContentFragment> {
          @Override
          AndroidInjector<ViewReceiptContentFragment> create(@BindsInstance ViewReceiptContentFragment instance);
      }
  }
}
