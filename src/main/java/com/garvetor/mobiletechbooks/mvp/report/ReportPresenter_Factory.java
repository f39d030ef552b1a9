package com.garvetor.mobiletechbooks.mvp.report;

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
public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private final Provider<ReportModel> modelProvider;

  public ReportPresenter_Factory(Provider<ReportModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ReportPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static ReportPresenter_Factory create(Provider<ReportModel> modelProvider) {
    return new ReportPresenter_Factory(modelProvider);
  }

  public static ReportPresenter newInstance(ReportModel model) {
    return new ReportPresenter(model);
  }
}
