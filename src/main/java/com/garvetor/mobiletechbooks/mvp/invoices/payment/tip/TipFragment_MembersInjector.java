package com.garvetor.mobiletechbooks.mvp.invoices.payment.tip;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TipFragment_MembersInjector implements MembersInjector<TipFragment> {
  private final Provider<PaymentPresenter> mPresenterProvider;

  public TipFragment_MembersInjector(Provider<PaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TipFragment> create(Provider<PaymentPresenter> mPresenterProvider) {
    return new TipFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TipFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TipFragment instance, PaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
