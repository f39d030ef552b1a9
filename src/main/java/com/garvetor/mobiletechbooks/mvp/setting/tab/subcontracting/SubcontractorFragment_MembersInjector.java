package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

public final class SubcontractorFragment_MembersInjector implements
  MembersInjector<SubcontractorFragment> {

  public static void injectMPresenter(SubcontractorFragment instance,
      SubcontractorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferManager(SubcontractorFragment instance,
      PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
