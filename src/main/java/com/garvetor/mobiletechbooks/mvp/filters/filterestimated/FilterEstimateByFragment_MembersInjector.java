package com.garvetor.mobiletechbooks.mvp.filters.filterestimated;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterEstimateByFragment_MembersInjector implements MembersInjector<FilterEstimateByFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<FilterTechPresenter> mFilterTechPresenterProvider;

  public FilterEstimateByFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider,
      Provider<FilterTechPresenter> mFilterTechPresenterProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mFilterTechPresenterProvider = mFilterTechPresenterProvider;
  }

  public static MembersInjector<FilterEstimateByFragment> create(Provider<PreferManager> mPreferManagerProvider,
      Provider<FilterTechPresenter> mFilterTechPresenterProvider) {
    return new FilterEstimateByFragment_MembersInjector(mPreferManagerProvider, mFilterTechPresenterProvider);
  }

  @Override
  public void injectMembers(FilterEstimateByFragment instance) {
    com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector.injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMFilterTechPresenter(instance, mFilterTechPresenterProvider.get());
  }

  public static void injectMFilterTechPresenter(FilterEstimateByFragment instance, FilterTechPresenter mFilterTechPresenter) {
    instance.mFilterTechPresenter = mFilterTechPresenter;
  }
}
