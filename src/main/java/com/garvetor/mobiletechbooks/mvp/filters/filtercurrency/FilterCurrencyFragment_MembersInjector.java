package com.garvetor.mobiletechbooks.mvp.filters.filtercurrency;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterCurrencyFragment_MembersInjector implements MembersInjector<FilterCurrencyFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<FilterCurrencyPresenter> mFilterCurrencyPresenterProvider;

  public FilterCurrencyFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider,
      Provider<FilterCurrencyPresenter> mFilterCurrencyPresenterProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mFilterCurrencyPresenterProvider = mFilterCurrencyPresenterProvider;
  }

  public static MembersInjector<FilterCurrencyFragment> create(Provider<PreferManager> mPreferManagerProvider,
      Provider<FilterCurrencyPresenter> mFilterCurrencyPresenterProvider) {
    return new FilterCurrencyFragment_MembersInjector(mPreferManagerProvider, mFilterCurrencyPresenterProvider);
  }

  @Override
  public void injectMembers(FilterCurrencyFragment instance) {
    com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector.injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMFilterCurrencyPresenter(instance, mFilterCurrencyPresenterProvider.get());
  }

  public static void injectMFilterCurrencyPresenter(FilterCurrencyFragment instance, FilterCurrencyPresenter mFilterCurrencyPresenter) {
    instance.mFilterCurrencyPresenter = mFilterCurrencyPresenter;
  }
}
