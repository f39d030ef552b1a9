/*
 * Completes the model's injection by calling its package-private initialize method with a print
 * API service. injectMembers draws a value from the provider on each call, while the static
 * injectInitialize lets a caller pass the service directly.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import com.garvetor.mobiletechbooks.interactor.api.network.PrintApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderDetailModel_MembersInjector implements MembersInjector<WorkOrderDetailModel> {
  private final Provider<PrintApiService> printApiServiceProvider;

  public WorkOrderDetailModel_MembersInjector(Provider<PrintApiService> printApiServiceProvider) {
    this.printApiServiceProvider = printApiServiceProvider;
  }

  @Override
  public void injectMembers(WorkOrderDetailModel instance) {
    injectInitialize(instance, printApiServiceProvider.get());
  }

  public static void injectInitialize(WorkOrderDetailModel instance, PrintApiService printApiService) {
    instance.initialize(printApiService);
  }
}
