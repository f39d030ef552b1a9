package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkOrderDetailPresenter_Factory implements Factory<WorkOrderDetailPresenter> {
  private final Provider<WorkOrderDetailModel> workOrderDetailModelProvider;

  public WorkOrderDetailPresenter_Factory(
      Provider<WorkOrderDetailModel> workOrderDetailModelProvider) {
    this.workOrderDetailModelProvider = workOrderDetailModelProvider;
  }

  @Override
  public WorkOrderDetailPresenter get() {
    return newInstance(workOrderDetailModelProvider.get());
  }

  public static WorkOrderDetailPresenter_Factory create(
      Provider<WorkOrderDetailModel> workOrderDetailModelProvider) {
    return new WorkOrderDetailPresenter_Factory(workOrderDetailModelProvider);
  }

  public static WorkOrderDetailPresenter newInstance(WorkOrderDetailModel workOrderDetailModel) {
    return new WorkOrderDetailPresenter(workOrderDetailModel);
  }
}
