package com.garvetor.mobiletechbooks.mvp.invoices.payment.history;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;

import dagger.MembersInjector;

/**
 * Sets the presenter field. This must run before onCreate, which uses mPresenter.
 */
public final class PaymentHistoryFragment_MembersInjector implements MembersInjector<PaymentHistoryFragment> {

  public static void injectMPresenter(
      PaymentHistoryFragment instance, PaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
