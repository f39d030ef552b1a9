/*
 * Dagger member injector for MainActivity: each injectMembers call takes a PaymentPresenter from
 * the provider and assigns it to the activity's mPresenter field.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PaymentPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<PaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the field can also be set directly without a provider.
   */
  public static void injectMPresenter(MainActivity instance, PaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
