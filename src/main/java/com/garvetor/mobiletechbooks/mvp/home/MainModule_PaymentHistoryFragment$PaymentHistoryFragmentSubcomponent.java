package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.history.PaymentHistoryFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link PaymentHistoryFragment}.
 */
@Subcomponent
public interface MainModule_PaymentHistoryFragment$PaymentHistoryFragmentSubcomponent extends
        AndroidInjector<PaymentHistoryFragment> {
  /**
   * Each create call builds a fresh injector for one PaymentHistoryFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentHistoryFragment> {
    @Override
    AndroidInjector<PaymentHistoryFragment> create(
        @BindsInstance PaymentHistoryFragment instance);
  }
}
