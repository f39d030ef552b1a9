/*
 * Supplies the injector for ReceiptSuccessEndFragment. When the fragment requests injection, the
 * dispatching injector finds this subcomponent's factory by class, calls create with the fragment
 * and injects its members.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.ReceiptSuccessEndFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ReceiptSuccessEndFragment.ReceiptSuccessEndFragmentSubcomponent.class)
public abstract class MainModule_ReceiptSuccessEndFragment {
  /**
   * Never instantiated; the module is purely declarative.
   */
  private MainModule_ReceiptSuccessEndFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReceiptSuccessEndFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReceiptSuccessEndFragmentSubcomponent.Factory builder);

  /**
   * Injector for ReceiptSuccessEndFragment; its factory binds the fragment instance itself so it can
   * be injected into the graph.
   */
  @Subcomponent
  public interface ReceiptSuccessEndFragmentSubcomponent extends AndroidInjector<ReceiptSuccessEndFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<ReceiptSuccessEndFragment> {
          @Override
          AndroidInjector<ReceiptSuccessEndFragment> create(@BindsInstance ReceiptSuccessEndFragment instance);
      }
  }
}
