package com.garvetor.mobiletechbooks.mvp.workorders;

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
public final class WorkOrderPresenter_Factory implements Factory<WorkOrderPresenter> {
  private final Provider<WorkOrderModel> modelProvider;

  public WorkOrderPresenter_Factory(Provider<WorkOrderModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public WorkOrderPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static WorkOrderPresenter_Factory create(Provider<WorkOrderModel> modelProvider) {
    return new WorkOrderPresenter_Factory(modelProvider);
  }

  public static WorkOrderPresenter newInstance(WorkOrderModel model) {
    return new WorkOrderPresenter(model);
  }
}
