/*
 * Lets ViewReceiptFragment be injected: the nested subcomponent is declared a child of the
 * component that installs this module, and the class-keyed binding below makes its factory
 * reachable from the fragment's class.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.ViewReceiptFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ProvideViewReceiptFragment.ViewReceiptFragmentSubcomponent.class)
public abstract class MainModule_ProvideViewReceiptFragment {
  /**
   * Never instantiated.
   */
  private MainModule_ProvideViewReceiptFragment() {}

  /**
   * Typed Factory<?> so this entry fits the same map as the other fragments' factories.
   */
  @Binds
  @IntoMap
  @ClassKey(ViewReceiptFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ViewReceiptFragmentSubcomponent.Factory builder);

  /**
   * Injector for ViewReceiptFragment; the factory binds the given fragment instance so its own
   * dependencies can be injected.
   */
  @Subcomponent
  public interface ViewReceiptFragmentSubcomponent extends AndroidInjector<ViewReceiptFragment> {
      /**
       * Each create yields a separate subcomponent for that fragment.
       */
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<ViewReceiptFragment> {
          @Override
          AndroidInjector<ViewReceiptFragment> create(@BindsInstance ViewReceiptFragment instance);
      }
  }
}
