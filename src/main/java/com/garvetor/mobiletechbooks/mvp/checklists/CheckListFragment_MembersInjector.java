package com.garvetor.mobiletechbooks.mvp.checklists;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

public final class CheckListFragment_MembersInjector implements MembersInjector<CheckListFragment> {
  public static void injectMCheckListPresenter(CheckListFragment instance,
      CheckListPresenter mCheckListPresenter) {
    instance.mCheckListPresenter = mCheckListPresenter;
  }

  public static void injectPreferManager(CheckListFragment instance, PreferManager preferManager) {
    instance.preferManager = preferManager;
  }
}
