package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import com.garvetor.mobiletechbooks.mvp.common.assign.AssignToPresenter;

import dagger.MembersInjector;

/**
 * Dagger sets mAssignToPresenter here. This must happen before onCreate, which uses the presenter.
 */
public final class TechSelectFragment_MembersInjector implements MembersInjector<TechSelectFragment> {
  public static void injectMAssignToPresenter(TechSelectFragment instance, AssignToPresenter mAssignToPresenter) {
    instance.mAssignToPresenter = mAssignToPresenter;
  }
}
