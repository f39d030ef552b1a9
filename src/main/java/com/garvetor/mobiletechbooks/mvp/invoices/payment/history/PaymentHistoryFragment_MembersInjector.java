/*
 * Fills the presenter field of a PaymentHistoryFragment from a Dagger provider. injectMembers asks
 * the provider for a presenter on each call and writes it into the field. So the fragment gets
 * whatever instance the provider yields, and this must happen before the fragment's onCreate uses
 * it.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.history;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentHistoryFragment_MembersInjector implements MembersInjector<PaymentHistoryFragment> {
  private final Provider<PaymentPresenter> mPresenterProvider;

  public PaymentHistoryFragment_MembersInjector(Provider<PaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentHistoryFragment> create(Provider<PaymentPresenter> mPresenterProvider) {
    return new PaymentHistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PaymentHistoryFragment instance, PaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
