/*
 * Sets the fragment's presenter and preference manager fields from the two instances this injector
 * holds. create wraps the constructor, and injectMembers applies both static setters in turn. The
 * static setters can also be called alone on any fragment instance.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;

import dagger.MembersInjector;

public final class PaymentInfoTabletFragment_MembersInjector implements MembersInjector<PaymentInfoTabletFragment> {
  PaymentPresenter mPresenter;

  PreferManager mPreferManager;

  public PaymentInfoTabletFragment_MembersInjector(PaymentPresenter mPresenter,
      PreferManager mPreferManager) {
    this.mPresenter = mPresenter;
    this.mPreferManager = mPreferManager;
  }

  public static MembersInjector<PaymentInfoTabletFragment> create(PaymentPresenter mPresenter,
      PreferManager mPreferManager) {
    return new PaymentInfoTabletFragment_MembersInjector(mPresenter, mPreferManager);
  }

  /**
   * Every call assigns the same presenter and manager instances, so all fragments injected by one
   * injector share them.
   */
  @Override
  public void injectMembers(PaymentInfoTabletFragment instance) {
    injectMPresenter(instance, mPresenter);
    injectMPreferManager(instance, mPreferManager);
  }

  public static void injectMPresenter(PaymentInfoTabletFragment instance,
      PaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(PaymentInfoTabletFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
