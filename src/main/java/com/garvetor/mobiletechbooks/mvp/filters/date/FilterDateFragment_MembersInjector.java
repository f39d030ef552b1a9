package com.garvetor.mobiletechbooks.mvp.filters.date;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterDateFragment_MembersInjector implements MembersInjector<FilterDateFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<FilterDatePresenter> mFilterDatePresenterProvider;

  public FilterDateFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider,
      Provider<FilterDatePresenter> mFilterDatePresenterProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mFilterDatePresenterProvider = mFilterDatePresenterProvider;
  }

  public static MembersInjector<FilterDateFragment> create(Provider<PreferManager> mPreferManagerProvider,
      Provider<FilterDatePresenter> mFilterDatePresenterProvider) {
    return new FilterDateFragment_MembersInjector(mPreferManagerProvider, mFilterDatePresenterProvider);
  }

  @Override
  public void injectMembers(FilterDateFragment instance) {
    com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector.injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMFilterDatePresenter(instance, mFilterDatePresenterProvider.get());
  }

  public static void injectMFilterDatePresenter(FilterDateFragment instance, FilterDatePresenter mFilterDatePresenter) {
    instance.mFilterDatePresenter = mFilterDatePresenter;
  }
}
