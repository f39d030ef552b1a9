/*
 * Gives a ReceiptSuccessStartFragment its presenter by assigning the @Inject field directly.
 * injectMembers asks the provider for a value on every call, so the provider's scope decides
 * whether instances are shared. The static injectMPresenter lets callers assign a presenter they
 * already hold.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReceiptSuccessStartFragment_MembersInjector
    implements MembersInjector<ReceiptSuccessStartFragment> {
  private final Provider<PaymentPresenter> mPresenterProvider;

  public ReceiptSuccessStartFragment_MembersInjector(Provider<PaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReceiptSuccessStartFragment> create(Provider<PaymentPresenter> mPresenterProvider) {
    return new ReceiptSuccessStartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReceiptSuccessStartFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReceiptSuccessStartFragment instance,
      PaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
