package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import dagger.MembersInjector;

public final class ReceiptSuccessStartFragment_MembersInjector
    implements MembersInjector<ReceiptSuccessStartFragment> {

  /**
   * Writes the field directly, so mPresenter cannot be made private.
   */
  public static void injectMPresenter(ReceiptSuccessStartFragment instance,
      PaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
