/*
 * Provides PaymentFailedFragment's injector: the nested subcomponent becomes a child of the
 * component that installs this module and so can use its bindings, while the map binding below
 * lets dagger.android find the subcomponent's factory from the fragment's class.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentFailedFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_PaymentFailedFragment.PaymentFailedFragmentSubcomponent.class)
public abstract class MainModule_PaymentFailedFragment {
  /**
   * Private so no instance is ever made.
   */
  private MainModule_PaymentFailedFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentFailedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentFailedFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link PaymentFailedFragment}.
   */
  @Subcomponent
  public interface PaymentFailedFragmentSubcomponent extends
          AndroidInjector<PaymentFailedFragment> {
    /**
     * Each create call builds a fresh injector for one PaymentFailedFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentFailedFragment> {
      /**
       * Binding the passed instance lets objects built in the subcomponent receive this fragment.
       */
      @Override
      AndroidInjector<PaymentFailedFragment> create(@BindsInstance PaymentFailedFragment instance);
    }
  }
}
