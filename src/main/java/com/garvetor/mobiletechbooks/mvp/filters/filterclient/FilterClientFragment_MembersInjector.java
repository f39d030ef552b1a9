package com.garvetor.mobiletechbooks.mvp.filters.filterclient;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterClientFragment_MembersInjector implements MembersInjector<FilterClientFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<FilterClientPresenter> mFilterClientPresenterProvider;

  public FilterClientFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider,
      Provider<FilterClientPresenter> mFilterClientPresenterProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mFilterClientPresenterProvider = mFilterClientPresenterProvider;
  }

  public static MembersInjector<FilterClientFragment> create(Provider<PreferManager> mPreferManagerProvider,
      Provider<FilterClientPresenter> mFilterClientPresenterProvider) {
    return new FilterClientFragment_MembersInjector(mPreferManagerProvider, mFilterClientPresenterProvider);
  }

  @Override
  public void injectMembers(FilterClientFragment instance) {
    com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector.injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMFilterClientPresenter(instance, mFilterClientPresenterProvider.get());
  }

  public static void injectMFilterClientPresenter(FilterClientFragment instance, FilterClientPresenter mFilterClientPresenter) {
    instance.mFilterClientPresenter = mFilterClientPresenter;
  }
}
