package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentFailedFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link PaymentFailedFragment}.
 */
@Subcomponent
public interface MainModule_PaymentFailedFragment$PaymentFailedFragmentSubcomponent extends
        AndroidInjector<PaymentFailedFragment> {
  /**
   * Each create call builds a fresh injector for one PaymentFailedFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentFailedFragment> {
    @Override
    AndroidInjector<PaymentFailedFragment> create(@BindsInstance PaymentFailedFragment instance);
  }
}
