package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

/**
 * Dagger assigns the fields directly, so mPresenter and mPreferManager must stay non-private and
 * in this package.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  public static void injectMPresenter(HomeFragment instance, HomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(HomeFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
