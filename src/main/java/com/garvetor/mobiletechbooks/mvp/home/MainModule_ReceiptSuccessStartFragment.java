/*
 * Registers ReceiptSuccessStartFragment with Dagger Android in the same steps as the other
 * fragment modules here. The subcomponent is declared on the module, its factory is bound into the
 * class-keyed map, and the fragment is bound as an instance when the injector is built.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.ReceiptSuccessStartFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ReceiptSuccessStartFragment.ReceiptSuccessStartFragmentSubcomponent.class)
public abstract class MainModule_ReceiptSuccessStartFragment {
  private MainModule_ReceiptSuccessStartFragment() {}

  /**
   * Without this entry, injecting the fragment fails at run time because no factory is found for
   * its class.
   */
  @Binds
  @IntoMap
  @ClassKey(ReceiptSuccessStartFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReceiptSuccessStartFragmentSubcomponent.Factory builder);

  /**
   * Injector for ReceiptSuccessStartFragment; its factory binds the fragment instance itself so it
   * can be injected into the graph.
   */
  @Subcomponent
  public interface ReceiptSuccessStartFragmentSubcomponent extends AndroidInjector<ReceiptSuccessStartFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<ReceiptSuccessStartFragment> {
          @Override
          AndroidInjector<ReceiptSuccessStartFragment> create(@BindsInstance ReceiptSuccessStartFragment instance);
      }
  }
}
