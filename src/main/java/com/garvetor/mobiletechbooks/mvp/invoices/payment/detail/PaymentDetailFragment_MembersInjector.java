package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;

import dagger.MembersInjector;

/**
 * Writes the fields directly, so mPresenter and mPreferManager cannot be made private. Each is set
 * on its own, so the two calls may run in either order.
 */
public final class PaymentDetailFragment_MembersInjector
    implements MembersInjector<PaymentDetailFragment> {

  public static void injectMPresenter(PaymentDetailFragment instance, PaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(PaymentDetailFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
