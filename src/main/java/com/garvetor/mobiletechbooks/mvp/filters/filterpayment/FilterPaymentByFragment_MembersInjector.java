package com.garvetor.mobiletechbooks.mvp.filters.filterpayment;

import dagger.MembersInjector;

public final class FilterPaymentByFragment_MembersInjector implements MembersInjector<FilterPaymentByFragment> {
  /**
   * Assigns the field directly, so mPaymentFilterPresenter must stay non-private and non-final.
   */
  public static void injectMPaymentFilterPresenter(
      FilterPaymentByFragment instance, FilterPaymentPresenter mPaymentFilterPresenter) {
    instance.mPaymentFilterPresenter = mPaymentFilterPresenter;
  }
}
