package com.garvetor.mobiletechbooks.mvp.workorders.list;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.workorders.WorkOrderPresenter;

import dagger.MembersInjector;

/**
 * Dagger helpers write the fragment's fields directly, so the injected fields there cannot be
 * private.
 */
public final class WorkOrderListContentFragment_MembersInjector implements MembersInjector<WorkOrderListContentFragment> {
  public static void injectMPresenter(WorkOrderListContentFragment instance,
      WorkOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferManager(WorkOrderListContentFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
