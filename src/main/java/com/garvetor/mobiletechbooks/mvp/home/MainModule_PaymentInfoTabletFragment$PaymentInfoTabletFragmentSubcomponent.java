package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentInfoTabletFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link PaymentInfoTabletFragment}.
 */
@Subcomponent
public interface MainModule_PaymentInfoTabletFragment$PaymentInfoTabletFragmentSubcomponent extends
        AndroidInjector<PaymentInfoTabletFragment> {
  /**
   * Each create call builds a fresh injector for one PaymentInfoTabletFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PaymentInfoTabletFragment> {
    @Override
    AndroidInjector<PaymentInfoTabletFragment> create(
        @BindsInstance PaymentInfoTabletFragment instance);
  }
}
