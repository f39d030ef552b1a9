/*
 * Dagger factory that builds a new WorkOrderDetailModel from the API and preference providers on
 * every get call. newInstance only runs the constructor, so the initialize method is not called by
 * this class and must be run through the members injector.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrderDetailModel_Factory implements Factory<WorkOrderDetailModel> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<PreferManager> preferManagerProvider;

  public WorkOrderDetailModel_Factory(Provider<ApiServices> apiServicesProvider,
      Provider<PreferManager> preferManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.preferManagerProvider = preferManagerProvider;
  }

  @Override
  public WorkOrderDetailModel get() {
    return newInstance(apiServicesProvider.get(), preferManagerProvider.get());
  }

  public static WorkOrderDetailModel newInstance(ApiServices apiServices, PreferManager preferManager) {
    return new WorkOrderDetailModel(apiServices, preferManager);
  }
}
