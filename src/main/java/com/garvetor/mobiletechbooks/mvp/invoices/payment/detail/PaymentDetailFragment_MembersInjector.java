/*
 * Fills a PaymentDetailFragment's presenter and preference manager fields from two providers,
 * presenter first. Each injectMembers call takes a new get() from both providers. The static
 * setters write the fields directly, so those fields must be visible within this package. A caller
 * that already holds instances can use the setters without the providers.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentDetailFragment_MembersInjector
    implements MembersInjector<PaymentDetailFragment> {
  private final Provider<PaymentPresenter> mPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public PaymentDetailFragment_MembersInjector(Provider<PaymentPresenter> mPresenterProvider, Provider<PreferManager> mPreferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<PaymentDetailFragment> create(Provider<PaymentPresenter> mPresenterProvider, Provider<PreferManager> mPreferManagerProvider) {
    return new PaymentDetailFragment_MembersInjector(mPresenterProvider, mPreferManagerProvider);
  }

  @Override
  public void injectMembers(PaymentDetailFragment instance) {
    // The two assignments are independent; if the first provider throws, the preference manager is
    // left unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPresenter(PaymentDetailFragment instance, PaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(PaymentDetailFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
