/*
 * Fills the presenter and preference-manager fields of an EstimateDetailFragment from two
 * providers that are stored when this object is built. injectMembers gets one value from each
 * provider on every call and passes it to the matching static setter, presenter first. Callers can
 * also use the static setters directly to assign values they already have.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimateDetailFragment_MembersInjector
    implements MembersInjector<EstimateDetailFragment> {
  private final Provider<EstimateDetailPresenter> mPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public EstimateDetailFragment_MembersInjector(Provider<EstimateDetailPresenter> mPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public void injectMembers(EstimateDetailFragment instance) {
    // Each call runs get() again and nothing is cached here, so whether the fragment gets a shared
    // or a fresh instance depends only on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }

  public static void injectMPresenter(EstimateDetailFragment instance,
      EstimateDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(EstimateDetailFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
