/*
 * Injects the payment fragment's fields. PreferManager goes through the base fragment injector
 * first, then the payment presenter is set. Both providers are asked for a value on every
 * injectMembers call, so sharing of the presenter depends on how its provider is bound.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterpayment;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPaymentByFragment_MembersInjector implements MembersInjector<FilterPaymentByFragment> {
  private final Provider<PreferManager> basePreferManagerProvider;

  private final Provider<FilterPaymentPresenter> mPaymentFilterPresenterProvider;

  public FilterPaymentByFragment_MembersInjector(Provider<PreferManager> basePreferManagerProvider, Provider<FilterPaymentPresenter> mPaymentFilterPresenterProvider) {
    this.basePreferManagerProvider = basePreferManagerProvider;
    this.mPaymentFilterPresenterProvider = mPaymentFilterPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, keeping both providers for later injectMembers
   * calls.
   */
  public static MembersInjector<FilterPaymentByFragment> create(Provider<PreferManager> basePreferManagerProvider, Provider<FilterPaymentPresenter> mPaymentFilterPresenterProvider) {
    return new FilterPaymentByFragment_MembersInjector(basePreferManagerProvider, mPaymentFilterPresenterProvider);
  }

  @Override
  public void injectMembers(FilterPaymentByFragment instance) {
    com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector.injectMPreferManager(instance, basePreferManagerProvider.get());
    injectMPaymentFilterPresenter(instance, mPaymentFilterPresenterProvider.get());
  }

  /**
   * Direct assignment, allowed because mPaymentFilterPresenter is package-private and this class
   * shares its package.
   */
  public static void injectMPaymentFilterPresenter(
      FilterPaymentByFragment instance, FilterPaymentPresenter mPaymentFilterPresenter) {
    instance.mPaymentFilterPresenter = mPaymentFilterPresenter;
  }
}
