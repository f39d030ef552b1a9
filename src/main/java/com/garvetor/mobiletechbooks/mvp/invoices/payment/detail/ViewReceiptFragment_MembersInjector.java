/*
 * Fills ViewReceiptFragment's injected PaymentPresenter. injectMembers takes one presenter from
 * the provider per call and stores it in the fragment's package-visible field. initData later
 * attaches the fragment to it, and onDestroyView detaches it.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewReceiptFragment_MembersInjector implements MembersInjector<ViewReceiptFragment> {
  private final Provider<PaymentPresenter> mPaymentPresenterProvider;

  public ViewReceiptFragment_MembersInjector(Provider<PaymentPresenter> mPaymentPresenterProvider) {
    this.mPaymentPresenterProvider = mPaymentPresenterProvider;
  }

  @Override
  public void injectMembers(ViewReceiptFragment instance) {
    injectMPaymentPresenter(instance, mPaymentPresenterProvider.get());
  }

  /**
   * Direct assignment with no check, so passing null leaves the fragment without a presenter.
   */
  public static void injectMPaymentPresenter(ViewReceiptFragment instance,
      PaymentPresenter mPaymentPresenter) {
    instance.mPaymentPresenter = mPaymentPresenter;
  }
}
