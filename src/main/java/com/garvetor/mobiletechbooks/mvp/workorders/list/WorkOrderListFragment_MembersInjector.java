package com.garvetor.mobiletechbooks.mvp.workorders.list;

import com.garvetor.mobiletechbooks.mvp.workorders.WorkOrderPresenter;

import dagger.MembersInjector;

public final class WorkOrderListFragment_MembersInjector implements MembersInjector<WorkOrderListFragment> {
  public static void injectMWorkOrderPresenter(WorkOrderListFragment instance,
      WorkOrderPresenter mWorkOrderPresenter) {
    instance.mWorkOrderPresenter = mWorkOrderPresenter;
  }
}
