/*
 * Sets the two injected fields of an EstimateContentListFragment, the presenter and the preference
 * manager, from providers given at construction. injectMembers pulls one value from each provider
 * per call, and the static helpers let a single field be set directly.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.estimates.EstimatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimateContentListFragment_MembersInjector implements MembersInjector<EstimateContentListFragment> {
  private final Provider<EstimatePresenter> presenterProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public EstimateContentListFragment_MembersInjector(Provider<EstimatePresenter> presenterProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public void injectMembers(EstimateContentListFragment instance) {
    // Provider.get() is called on every injection, so the provider decides whether the fragment
    // receives a shared instance or a new one.
    injectMEstimatePresenter(instance, presenterProvider.get());
    injectMPreferManager(instance, preferManagerProvider.get());
  }

  public static void injectMEstimatePresenter(EstimateContentListFragment instance,
      EstimatePresenter mEstimatePresenter) {
    // The assignment is direct, so the field must stay non-private and visible within this
    // package.
    instance.mEstimatePresenter = mEstimatePresenter;
  }

  public static void injectMPreferManager(EstimateContentListFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
