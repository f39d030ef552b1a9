/*
 * Fills SubcontractorFragment's injected fields, the presenter and the PreferManager, from two
 * providers. injectMembers takes one value from each provider per call and hands it to the static
 * setters. The setters write the fields directly, so those fields must not be private.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubcontractorFragment_MembersInjector implements
  MembersInjector<SubcontractorFragment> {
  private final Provider<SubcontractorPresenter> mPresenterProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public SubcontractorFragment_MembersInjector(Provider<SubcontractorPresenter> mPresenterProvider, Provider<PreferManager> preferManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  public static MembersInjector<SubcontractorFragment> create(Provider<SubcontractorPresenter> mPresenterProvider, Provider<PreferManager> preferManagerProvider) {
    return new SubcontractorFragment_MembersInjector(mPresenterProvider, preferManagerProvider);
  }

  @Override
  public void injectMembers(SubcontractorFragment instance) {
    // The presenter is assigned first, then the PreferManager; neither setter reads the other
    // field.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferManager(instance, preferManagerProvider.get());
  }

  public static void injectMPresenter(SubcontractorFragment instance,
      SubcontractorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferManager(SubcontractorFragment instance,
      PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
