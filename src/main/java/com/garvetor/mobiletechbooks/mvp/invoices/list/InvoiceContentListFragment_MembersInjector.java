/*
 * Dagger members injector that fills the fragment's two injected fields. injectMembers calls get
 * on each provider for every injection and assigns the results through the static helpers: the
 * prefer manager first, then the presenter. The static helpers write the package-visible fields
 * directly, which is why this class shares the fragment's package.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.list;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.invoices.InvoiceListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceContentListFragment_MembersInjector implements MembersInjector<InvoiceContentListFragment> {
  @Override
  public void injectMembers(InvoiceContentListFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMInvoicePresenter(instance, mInvoicePresenterProvider.get());
  }

  /**
   * Providers given at construction; they are queried on each injectMembers call, never at
   * construction.
   */
  private Provider<PreferManager> mPreferManagerProvider;

  private Provider<InvoiceListPresenter> mInvoicePresenterProvider;

  public InvoiceContentListFragment_MembersInjector(
      Provider<PreferManager> mPreferManagerProvider,
      Provider<InvoiceListPresenter> mInvoicePresenterProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mInvoicePresenterProvider = mInvoicePresenterProvider;
  }

  public static void injectMInvoicePresenter(
      InvoiceContentListFragment instance, InvoiceListPresenter mInvoicePresenter) {
    instance.mInvoicePresenter = mInvoicePresenter;
  }

  public static void injectMPreferManager(
      InvoiceContentListFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
