package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EstimateDetailListFragment_MembersInjector implements MembersInjector<EstimateDetailListFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;

  public EstimateDetailListFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<EstimateDetailListFragment> create(Provider<PreferManager> mPreferManagerProvider) {
    return new EstimateDetailListFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(EstimateDetailListFragment instance) {
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPreferManager(EstimateDetailListFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
